package com.sap.ip.bi.olap;

/**
 *  Relationship between the cube and report agent in BEx report agent.
 *
 */
public interface ReportReportCube
  extends com.sap.ip.bi.core.Object
{
  /**
   * The MOF path is bi, olap and then the type name.
   */
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportReportCube",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportReportCube";
}
