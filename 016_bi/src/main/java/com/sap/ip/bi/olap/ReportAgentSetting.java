package com.sap.ip.bi.olap;

/**
 *  Agent setting definition in BEx report agent
 *
 */
public interface ReportAgentSetting
  extends com.sap.ip.bi.core.Object
{
  /**
   * The MOF path mirrors the Java package segments bi.olap.
   */
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportAgentSetting",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportAgentSetting";
}
