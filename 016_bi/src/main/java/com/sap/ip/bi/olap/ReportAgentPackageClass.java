/*
 * JMI factory interface for ReportAgentPackage objects. Its MOF name is the created type, while
 * QUALIFIED_NAME_JAVA names this interface.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ReportAgentPackageClass
  extends RefClass
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportAgentPackage",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportAgentPackageClass";

 
  ReportAgentPackage createReportAgentPackage();
 
  /**
   * The full form sets every inherited attribute by position, ending with va. Adjacent String and
   * boolean parameters can be swapped without a compile error, so call sites must follow this
   * order.
   */
  ReportAgentPackage createReportAgentPackage(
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
