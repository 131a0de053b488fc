/*
 * JMI class proxy that creates IBIAnyDataValue instances, either empty or from a name, a
 * visibility and the held Object value.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Unlike the other proxies here, the full factory takes no annotation, label or description, but
 * does take the Object value.
 */
public interface IBIAnyDataValueClass extends javax.jmi.reflect.RefClass {
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIAnyDataValue"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValueClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue createIBIAnyDataValue(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue createIBIAnyDataValue(
    java.lang.String name,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    java.lang.Object theValue
  );
}
