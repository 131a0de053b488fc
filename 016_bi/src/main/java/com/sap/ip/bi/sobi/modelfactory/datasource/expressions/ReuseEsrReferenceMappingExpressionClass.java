/*
 * Factory proxy for ReuseEsrReferenceMappingExpression, obtained through
 * ExpressionsPackage.getReuseEsrReferenceMappingExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseEsrReferenceMappingExpressionClass extends javax.jmi.reflect.RefClass {

  /**
   * Ends with the instance type's name; the Class suffix appears only in QUALIFIED_NAME_JAVA.
   */
  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseEsrReferenceMappingExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionClass";

  ReuseEsrReferenceMappingExpression createReuseEsrReferenceMappingExpression();

  /**
   * Takes name, description, a TlogoKind and id rather than a string key.
   */
  ReuseEsrReferenceMappingExpression createReuseEsrReferenceMappingExpression(
    java.lang.String name, java.lang.String description,
    com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String id);
}
