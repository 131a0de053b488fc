/*
 * JMI class proxy acting as factory for FeatureOfCharacteristicExpression; callers reach it
 * through ExpressionsPackage.getFeatureOfCharacteristicExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface FeatureOfCharacteristicExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "FeatureOfCharacteristicExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionClass";

  FeatureOfCharacteristicExpression createFeatureOfCharacteristicExpression();

  /**
   * Takes name, description, key and id, all strings; because they share one type, swapped
   * arguments still compile, so keep this order.
   */
  FeatureOfCharacteristicExpression createFeatureOfCharacteristicExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
