package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Reads the feature from the source element. The name of the feature is specified. If it exists, writes
 * the feature to an internal data structure for later usage by the client.
 * 
 **/
public interface FeatureDependencySupplierExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression
{
    /**
     * Writes nothing to the target; it only stores the feature for a client. It stores nothing
     * when the source element lacks the feature.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDependencySupplierExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencySupplierExpression";
}
