/*
 * JMI factory interface for ReportReportCube objects, offering an empty constructor form and a
 * full one. The MOF name matches the created type.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ReportReportCubeClass
  extends RefClass
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportReportCube",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportReportCubeClass";

 
  ReportReportCube createReportReportCube();
 
  /**
   * The full form fills all inherited attributes positionally, from name through va. Many
   * neighbours share String or boolean types, so the compiler cannot catch a swapped pair.
   */
  ReportReportCube createReportReportCube(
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
