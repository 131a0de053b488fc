/*
 * JMI class proxy for IBILastSibling, with factories taking nothing or name, annotation, label,
 * description and visibility; the reference member is set afterwards through setMember from
 * IBIMemberExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBILastSiblingClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path names IBILastSibling, the modeled element whose instances this proxy creates.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILastSibling"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSiblingClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling createIBILastSibling(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling createIBILastSibling(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
