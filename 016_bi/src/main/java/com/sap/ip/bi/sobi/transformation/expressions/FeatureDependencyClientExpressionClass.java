/*
 * Declares the JMI class proxy and factory for FeatureDependencyClientExpression, offering a bare
 * creator and one that sets all attributes.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'FeatureDependencyClientExpression' class.
 **/
public interface FeatureDependencyClientExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDependencyClientExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpressionClass";
    
    FeatureDependencyClientExpression createFeatureDependencyClientExpression();
    /**
     * It takes the same four arguments as the FeatureOneToOneExpression factory, and logEntryId is
     * the value read back by getLogEntryId.
     */
    FeatureDependencyClientExpression createFeatureDependencyClientExpression(
        String name,
        String bodyExpression,
        String featureName,
        String logEntryId
    );
}
