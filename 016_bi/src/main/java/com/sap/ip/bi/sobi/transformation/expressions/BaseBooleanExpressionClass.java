/*
 * Declares the JMI class proxy for BaseBooleanExpression. It has no typed create methods, so
 * instances come only from the generic RefClass operations.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'BaseBooleanExpression' class.
 **/
public interface BaseBooleanExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "BaseBooleanExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpressionClass";
}
