/*
 * JMI factory interface for ReportAgentSetting objects. It creates one empty or with all
 * attributes, and its MOF name is that of the created type.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ReportAgentSettingClass
  extends RefClass
{
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportAgentSetting",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportAgentSettingClass";

 
  ReportAgentSetting createReportAgentSetting();
 
  /**
   * Every attribute is passed positionally in this order. Neighbouring String parameters such as
   * createdBy, createdAt and changedBy share a type, so swapped arguments still compile.
   */
  ReportAgentSetting createReportAgentSetting(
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
