/*
 * Declares the JMI class proxy and factory for FeatureExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'FeatureExpression' class.
 **/
public interface FeatureExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureExpressionClass";
    
    FeatureExpression createFeatureExpression();
    /**
     * The trailing value argument is the fixed value later returned by getValue. The first four
     * arguments match the FeatureOneToOneExpression factory.
     */
    FeatureExpression createFeatureExpression(
        String name,
        String bodyExpression,
        String featureName,
        String logEntryId,
        Object value
    );
}
