/*
 * Instance interface that inherits all operations from FeatureDerivedExpression and contributes
 * only its metamodel path and Java name.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface InfoObjectsOfObjectExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "InfoObjectsOfObjectExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectsOfObjectExpression";
}
