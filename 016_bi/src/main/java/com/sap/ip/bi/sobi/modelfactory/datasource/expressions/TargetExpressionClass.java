/*
 * Factory proxy for TargetExpression, returned by ExpressionsPackage.getTargetExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface TargetExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "TargetExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionClass";

  TargetExpression createTargetExpression();

  /**
   * String arguments in the order name, description, key, id; a swap compiles without error.
   */
  TargetExpression createTargetExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
