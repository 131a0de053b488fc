/*
 * Extends UseResultExpression and declares only the metamodel path and Java name for this
 * expression type; no operations of its own are added.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseModelTransformationResultExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.UseResultExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseModelTransformationResultExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpression";
}
