/*
 * Class proxy creating ReuseModelTransformationResultExpression instances, handed out by
 * ExpressionsPackage.getReuseModelTransformationResultExpression.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions;

public interface ReuseModelTransformationResultExpressionClass
  extends javax.jmi.reflect.RefClass {

  /**
   * Metamodel path of the instance type, reused by this proxy; only the Java name differs, by its
   * Class suffix.
   */
  String[] QUALIFIED_NAME_MOF = new String[] {
    "Sobi",
    "ModelFactory",
    "DataSource",
    "Expressions",
    "ReuseModelTransformationResultExpression"
  };

  String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseModelTransformationResultExpressionClass";

  ReuseModelTransformationResultExpression createReuseModelTransformationResultExpression();

  /**
   * Parameters are name, description, a TlogoKind and id, in that order.
   */
  ReuseModelTransformationResultExpression createReuseModelTransformationResultExpression(
    java.lang.String name, java.lang.String description,
    com.sap.ip.bi.core.TlogoKind tlogoKind, java.lang.String id);
}
