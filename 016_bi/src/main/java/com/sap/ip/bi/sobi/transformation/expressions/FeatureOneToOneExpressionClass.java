/*
 * Declares the JMI class proxy and factory for FeatureOneToOneExpression, the common base of the
 * feature-setting expressions.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'FeatureOneToOneExpression' class.
 **/
public interface FeatureOneToOneExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureOneToOneExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpressionClass";
    
    FeatureOneToOneExpression createFeatureOneToOneExpression();
    /**
     * Its subtypes' factories reuse this same four-argument shape, and FeatureExpression adds one
     * value argument to it.
     */
    FeatureOneToOneExpression createFeatureOneToOneExpression(
        String name,
        String bodyExpression,
        String featureName,
        String logEntryId
    );
}
