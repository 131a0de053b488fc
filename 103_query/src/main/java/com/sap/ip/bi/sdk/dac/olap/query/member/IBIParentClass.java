/*
 * JMI class proxy for IBIParent, with factories taking nothing or name, annotation, label,
 * description and visibility; the member whose parent is returned is set afterwards through
 * setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIParentClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path names IBIParent; QUALIFIED_NAME_JAVA names this proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIParent"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIParentClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent createIBIParent(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent createIBIParent(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
