/*
 * JMI class proxy for IBIMemberExpression; it declares no factory methods, only the two
 * qualified-name constants.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIMemberExpressionClass extends javax.jmi.reflect.RefClass {
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIMemberExpression"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpressionClass";
}
