/*
 * Declares the JMI class proxy and factory for FeatureDependencySupplierExpression, with a bare
 * creator and one that sets all attributes.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'FeatureDependencySupplierExpression' class.
 **/
public interface FeatureDependencySupplierExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDependencySupplierExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpressionClass";
    
    FeatureDependencySupplierExpression createFeatureDependencySupplierExpression();
    /**
     * The arguments match the FeatureOneToOneExpression factory exactly, and logEntryId is the
     * value returned by getLogEntryId.
     */
    FeatureDependencySupplierExpression createFeatureDependencySupplierExpression(
        String name,
        String bodyExpression,
        String featureName,
        String logEntryId
    );
}
