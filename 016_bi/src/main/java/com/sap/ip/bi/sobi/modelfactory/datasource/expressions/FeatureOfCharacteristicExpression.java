/*
 * Instance interface that declares no methods, so all behaviour comes from
 * FeatureDerivedExpression; it adds only the metamodel path and Java name constants.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface FeatureOfCharacteristicExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "FeatureOfCharacteristicExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression";
}
