/*
 * Extends EsrReferenceExpression and declares nothing beyond the constants naming this type in the
 * metamodel and in Java.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseEsrReferenceExpression
  extends com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseEsrReferenceExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression";
}
