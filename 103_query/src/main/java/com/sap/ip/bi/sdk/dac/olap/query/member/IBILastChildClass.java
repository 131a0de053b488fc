/*
 * JMI class proxy for IBILastChild, with factories taking nothing or name, annotation, label,
 * description and visibility; the parent member whose last child is returned is assigned later
 * with setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBILastChildClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path is the modeled IBILastChild's, not this proxy's Java name.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILastChild"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChildClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild createIBILastChild(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild createIBILastChild(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
