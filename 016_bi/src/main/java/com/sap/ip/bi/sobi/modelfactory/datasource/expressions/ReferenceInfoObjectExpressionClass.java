/*
 * Creates ReferenceInfoObjectExpression instances and is reached through
 * ExpressionsPackage.getReferenceInfoObjectExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReferenceInfoObjectExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReferenceInfoObjectExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReferenceInfoObjectExpressionClass";

  ReferenceInfoObjectExpression createReferenceInfoObjectExpression();

  /**
   * The four string parameters are name, description, key and id; keep this order when calling,
   * since a swap still type-checks.
   */
  ReferenceInfoObjectExpression createReferenceInfoObjectExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
