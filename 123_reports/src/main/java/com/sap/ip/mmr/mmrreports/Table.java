package com.sap.ip.mmr.mmrreports;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import java.util.Collection;
import java.util.Iterator;

/**
 * table
 *
 * Generated for MMRReports.Table.
 */
public interface Table extends com.sap.ip.mmr.mmrreports.ReportComposite {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Table"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Table";


// constants

// instance level attributes
// attribute: hasBorder
/**
 * table has a border
 *
 * Generated for MMRReports.Table.hasBorder.
 */
public boolean isHasBorder();
/**
 * table has a border
 *
 * Generated for MMRReports.Table.hasBorder.
 */
public void setHasBorder (boolean newValue);

// instance level references

// instance level operations

}
