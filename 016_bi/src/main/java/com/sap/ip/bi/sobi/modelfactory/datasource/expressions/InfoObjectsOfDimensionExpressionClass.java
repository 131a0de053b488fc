/*
 * Factory proxy for InfoObjectsOfDimensionExpression, offering a no-argument create method and one
 * that takes four string attributes.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface InfoObjectsOfDimensionExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "InfoObjectsOfDimensionExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfDimensionExpressionClass";

  InfoObjectsOfDimensionExpression createInfoObjectsOfDimensionExpression();

  /**
   * Argument order is name, description, key, id; all are strings, so the compiler cannot catch a
   * swap.
   */
  InfoObjectsOfDimensionExpression createInfoObjectsOfDimensionExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
