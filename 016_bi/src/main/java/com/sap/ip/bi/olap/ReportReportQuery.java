package com.sap.ip.bi.olap;

/**
 *  Relationship between the query and report agent in BEx report agent
 *
 */
public interface ReportReportQuery
  extends com.sap.ip.bi.core.Object
{
  /**
   * The MOF path mirrors the Java package bi.olap plus the type name.
   */
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "ReportReportQuery",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.ReportReportQuery";
}
