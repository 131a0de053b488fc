/*
 * Describes a report as a ReportComposite, so it holds an ordered list of components. It adds a
 * title string to the inherited id and indentation.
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
 * report
 *
 * Generated for MMRReports.Report.
 */
public interface Report extends com.sap.ip.mmr.mmrreports.ReportComposite {
   /**
    * Metamodel path; ReportClass repeats it under its own Java name.
    */
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Report"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.Report";


// constants

// instance level attributes
// attribute: title
/**
 * title
 *
 * Generated for MMRReports.Report.title.
 */
public java.lang.String getTitle();
/**
 * title
 *
 * Generated for MMRReports.Report.title.
 */
public void setTitle (java.lang.String newValue);

// instance level references

// instance level operations

}
