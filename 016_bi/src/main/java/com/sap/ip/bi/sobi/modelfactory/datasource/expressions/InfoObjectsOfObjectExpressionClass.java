/*
 * Class proxy that builds InfoObjectsOfObjectExpression instances and is returned by
 * ExpressionsPackage.getInfoObjectsOfObjectExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface InfoObjectsOfObjectExpressionClass extends javax.jmi.reflect.RefClass {

  /**
   * Same path as the instance interface's QUALIFIED_NAME_MOF, so the proxy and its instances share
   * one metamodel name.
   */
  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "InfoObjectsOfObjectExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpressionClass";

  InfoObjectsOfObjectExpression createInfoObjectsOfObjectExpression();

  InfoObjectsOfObjectExpression createInfoObjectsOfObjectExpression(java.lang.String name,
    java.lang.String description, java.lang.String key, java.lang.String id);
}
