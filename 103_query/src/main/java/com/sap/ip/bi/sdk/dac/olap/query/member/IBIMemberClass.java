/*
 * JMI class proxy for IBIMember, the supertype of IBIMemberExpression and IBICalculatedMember; it
 * creates plain members empty or from name, annotation, label, description and visibility.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIMemberClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path for IBIMember; the Java constant names this proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember createIBIMember(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember createIBIMember(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
