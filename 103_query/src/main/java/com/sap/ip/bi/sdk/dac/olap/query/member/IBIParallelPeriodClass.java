/*
 * JMI class proxy for IBIParallelPeriod; its factories take nothing or name, annotation, label,
 * description and visibility, so the Level, offset and target member are all set afterwards on the
 * created instance.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIParallelPeriodClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of the modeled IBIParallelPeriod.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIParallelPeriod"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriodClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod createIBIParallelPeriod(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIParallelPeriod createIBIParallelPeriod(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
