/*
 * Declares the JMI class proxy for ReuseExpression. It declares no typed create methods; its
 * subtypes' proxies provide those.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'ReuseExpression' class.
 **/
public interface ReuseExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ReuseExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ReuseExpressionClass";
}
