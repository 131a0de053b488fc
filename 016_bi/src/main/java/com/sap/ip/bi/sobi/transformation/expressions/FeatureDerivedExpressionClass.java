/*
 * Declares the JMI class proxy for FeatureDerivedExpression. It has no typed create methods, so
 * instances come from the generic RefClass operations.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'FeatureDerivedExpression' class.
 **/
public interface FeatureDerivedExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDerivedExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpressionClass";
}
