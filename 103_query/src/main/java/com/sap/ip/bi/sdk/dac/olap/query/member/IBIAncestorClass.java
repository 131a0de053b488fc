/*
 * JMI class proxy for the IBIAncestor model element, offering two factories: one with no arguments
 * and one taking name, annotation, label, description and visibility, while the Level is supplied
 * afterwards through setLevel.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIAncestorClass extends javax.jmi.reflect.RefClass {
  /**
   * Same MOF path as IBIAncestor itself, so the proxy and its instances share one model name.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIAncestor"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestorClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor createIBIAncestor(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor createIBIAncestor(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
