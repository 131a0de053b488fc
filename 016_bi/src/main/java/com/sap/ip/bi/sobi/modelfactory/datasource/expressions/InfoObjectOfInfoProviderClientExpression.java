/*
 * Instance interface with no methods of its own; behaviour is inherited from
 * FeatureDerivedExpression, and only the metamodel path and Java name are declared.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface InfoObjectOfInfoProviderClientExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "InfoObjectOfInfoProviderClientExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.InfoObjectOfInfoProviderClientExpression";
}
