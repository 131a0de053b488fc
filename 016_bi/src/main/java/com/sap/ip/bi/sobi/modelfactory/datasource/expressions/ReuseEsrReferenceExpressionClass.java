/*
 * Class proxy that creates ReuseEsrReferenceExpression instances, returned by
 * ExpressionsPackage.getReuseEsrReferenceExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseEsrReferenceExpressionClass extends javax.jmi.reflect.RefClass {

  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseEsrReferenceExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpressionClass";

  ReuseEsrReferenceExpression createReuseEsrReferenceExpression();

  /**
   * Arguments are name, description, a TlogoKind and id, in that order; name, description and id
   * are all strings and can be swapped unnoticed.
   */
  ReuseEsrReferenceExpression createReuseEsrReferenceExpression(java.lang.String name,
    java.lang.String description, com.sap.ip.bi.core.TlogoKind tlogoKind,
    java.lang.String id);
}
