/*
 * Builds on UseEsrResultExpression and adds only the metamodel path and Java name that identify
 * this expression type.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseEsrReferenceMappingExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseEsrReferenceMappingExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression";
}
