/*
 * JMI class proxy building IBIFirstChild expressions, empty or from name, annotation, label,
 * description and visibility; the member whose first child is wanted is not a factory argument and
 * is given later via setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIFirstChildClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of the modeled IBIFirstChild class.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIFirstChild"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChildClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild createIBIFirstChild(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild createIBIFirstChild(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
