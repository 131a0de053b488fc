package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Reads a feature from the source element if it exists. If it exists, writes the feature to the target.
 * Subsequently writes its own feature.
 * 
 **/
public interface FeatureDependencyClientExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression
{
    /**
     * Uses what a FeatureDependencySupplierExpression stored, so it must run after that supplier.
     * Its own feature is written last.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDependencyClientExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDependencyClientExpression";
}
