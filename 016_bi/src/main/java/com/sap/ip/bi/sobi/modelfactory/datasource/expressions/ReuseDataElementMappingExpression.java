/*
 * Unlike the feature-derived types here, this one builds on UseDataElementResultExpression, adding
 * only its metamodel path and Java name.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseDataElementMappingExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.UseDataElementResultExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseDataElementMappingExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseDataElementMappingExpression";
}
