/*
 * Class proxy through which InfoObjectOfInfoProviderClientExpression instances are created,
 * reached via the matching getter of ExpressionsPackage.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface InfoObjectOfInfoProviderClientExpressionClass
  extends javax.jmi.reflect.RefClass {

  /**
   * The last entry names the instance type, not this proxy; only QUALIFIED_NAME_JAVA ends in
   * Class.
   */
  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "InfoObjectOfInfoProviderClientExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpressionClass";

  InfoObjectOfInfoProviderClientExpression createInfoObjectOfInfoProviderClientExpression();

  InfoObjectOfInfoProviderClientExpression createInfoObjectOfInfoProviderClientExpression(
    java.lang.String name, java.lang.String description, java.lang.String key,
    java.lang.String id);
}
