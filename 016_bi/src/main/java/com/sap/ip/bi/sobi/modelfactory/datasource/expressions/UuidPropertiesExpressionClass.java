/*
 * Class proxy that creates UuidPropertiesExpression instances and is reached through
 * ExpressionsPackage.getUuidPropertiesExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface UuidPropertiesExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "UuidPropertiesExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionClass";

  UuidPropertiesExpression createUuidPropertiesExpression();

  /**
   * Four strings in the order name, description, key, id, matching the other feature-derived
   * factories in this package.
   */
  UuidPropertiesExpression createUuidPropertiesExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
