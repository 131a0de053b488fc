/*
 * JMI class proxy for IBIOpeningPeriod, shaped like the closing-period proxy: factories take
 * nothing or name, annotation, label, description and visibility, and the Level and target member
 * are supplied later through setLevel and setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIOpeningPeriodClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path names IBIOpeningPeriod, not this proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIOpeningPeriod"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriodClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod createIBIOpeningPeriod(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIOpeningPeriod createIBIOpeningPeriod(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
