/*
 * Factory proxy for ReuseDataElementMappingExpression, reached through
 * ExpressionsPackage.getReuseDataElementMappingExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseDataElementMappingExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseDataElementMappingExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpressionClass";

  ReuseDataElementMappingExpression createReuseDataElementMappingExpression();

  /**
   * The third parameter is a TlogoKind instead of the string key used by the feature-derived
   * factories, so name, description and id are the only strings.
   */
  ReuseDataElementMappingExpression createReuseDataElementMappingExpression(
    java.lang.String name, java.lang.String description,
    com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String id);
}
