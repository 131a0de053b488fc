/*
 * Factory proxy for Table objects.
 */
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
public interface TableClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Table"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TableClass";

public com.sap.ip.mmr.mmrreports.Table createTable() ;
/**
 * id and indentation come from ReportComponent and ReportComposite. hasBorder is the table's own
 * attribute, so a Table is a composite with a border flag.
 */
public com.sap.ip.mmr.mmrreports.Table createTable(java.lang.String id, int indentation, boolean hasBorder);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
