/*
 * JMI class proxy for IBIClosingPeriod with an empty factory and one taking name, annotation,
 * label, description and visibility; the Level and target member are not factory arguments and are
 * supplied afterwards through setLevel and setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIClosingPeriodClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path names IBIClosingPeriod, not this proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIClosingPeriod"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriodClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod createIBIClosingPeriod(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIClosingPeriod createIBIClosingPeriod(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
