/*
 * JMI class proxy for IBILag, creating instances empty or from name, annotation, label,
 * description and visibility; neither the target member nor the offset input reference is a
 * factory argument, so both are set on the result.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBILagClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of IBILag itself.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILag"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILagClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILag.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILag createIBILag(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILag.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILag createIBILag(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
