/*
 * JMI class proxy building IBIFirstSibling expressions, either empty or from name, annotation,
 * label, description and visibility; the member whose first sibling is sought comes afterwards
 * through setMember inherited from IBIMemberExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIFirstSiblingClass extends javax.jmi.reflect.RefClass {
  /**
   * Same MOF path as IBIFirstSibling; only the Java name differs.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIFirstSibling"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSiblingClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling createIBIFirstSibling(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling createIBIFirstSibling(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
