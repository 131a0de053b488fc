/*
 * Factory proxy for Report objects.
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
public interface ReportClass extends javax.jmi.reflect.RefClass  {
   static final String[] QUALIFIED_NAME_MOF = new String[]{"MMRReports","Report"};
   static final String QUALIFIED_NAME_JAVA = "com.sap.ip.mmr.mmrreports.ReportClass";

public com.sap.ip.mmr.mmrreports.Report createReport() ;
/**
 * Parameters are the inherited id and indentation followed by the report's own title. The
 * no-argument form takes none of them, so they are set through setId, setIndentation and setTitle.
 */
public com.sap.ip.mmr.mmrreports.Report createReport(java.lang.String id, int indentation, java.lang.String title);
// each directly contained StructType with visibility = public_vis

// classifier-level scope attributes

// classifier-level scope operations

}
