package com.sap.ip.bi.olap;

/**
 *  Package copy definition in BEx report agent
 *
 */
public interface ReportAgentPackage
  extends com.sap.ip.bi.core.Object
{
  /**
   * The MOF path is bi, olap and then the type name.
   */
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportAgentPackage",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportAgentPackage";
}
