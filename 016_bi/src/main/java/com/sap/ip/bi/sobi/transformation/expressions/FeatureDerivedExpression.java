/*
 * Declares a feature-setting expression whose value is computed at execution time through
 * deriveFeatureValue rather than stored.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Similar to the FeatureExpression, however, this one calculates the feature dynamically.
 **/
public interface FeatureDerivedExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureDerivedExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression";
    
    /**
     * It takes two model elements, a namespace and the runtime Context. The result comes back as
     * an untyped Object, so callers must cast it to what the feature expects.
     */
    Object deriveFeatureValue(org.omg.cwm.objectmodel.core.ModelElement inst0,org.omg.cwm.objectmodel.core.ModelElement inst1,org.omg.cwm.objectmodel.core.Namespace inst2,com.sap.ip.bi.sobi.modelfactory.runtime.Context inst3);
}
