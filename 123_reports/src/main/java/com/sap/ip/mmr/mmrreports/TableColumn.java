/*
 * Describes one cell of a table row as a ReportComposite, so a cell can hold any components in its
 * content. It adds an integer width.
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
 * cell of a table row
 *
 * Generated for MMRReports.TableColumn.
 */
public interface TableColumn extends com.sap.ip.mmr.mmrreports.ReportComposite {
   /**
    * Path shared with TableColumnClass; the Java names of the two differ.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","TableColumn"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.TableColumn";


// constants

// instance level attributes
// attribute: width
/**
 * width
 *
 * Generated for MMRReports.TableColumn.width.
 */
public int getWidth();
/**
 * width
 *
 * Generated for MMRReports.TableColumn.width.
 */
public void setWidth (int newValue);

// instance level references

// instance level operations

}
