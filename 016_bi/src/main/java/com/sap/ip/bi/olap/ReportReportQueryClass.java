/*
 * JMI factory interface for ReportReportQuery objects. It creates them with no arguments or with
 * every attribute, and its MOF name is that of the created type.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ReportReportQueryClass
  extends RefClass
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportReportQuery",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportReportQueryClass";

 
  ReportReportQuery createReportReportQuery();
 
  /**
   * All attributes are given by position, ending with va. Runs of String parameters and the two
   * booleans are not distinguished by type, so the argument order must match exactly.
   */
  ReportReportQuery createReportReportQuery(
    String name,
    String TID,
    TlogoKind tlogo,
    String caption,
    boolean isLocked,
    String version,
    String assemblyLanguage,
    String assemblyAuthor,
    String createdBy,
    ObjectStatusKind status,
    ObjectVersionKind objectVersion,
    String createdAt,
    String changedBy,
    String changedAt,
    String releasedAt,
    OriginKind origin,
    String owner,
    VisibilityKind externalVisibility,
    boolean va 
  );  
}
