package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * This is the base class for all expressions that set a single feature. There are four things that set
 * a single feature: {@link FeatureExpression}, {@link FeatureDerivedExpression},
 * {@link FeatureDependencySupplierExpression},
 * {@link FeatureDependencyClientExpression}. This class contains the name of the feature that is
 * supposed to be changed.
 * 
 **/
public interface FeatureOneToOneExpression extends 
    org.omg.cwm.objectmodel.core.ProcedureExpression
{
    /**
     * Base for the four expressions that set one feature. Every subtype factory takes name,
     * bodyExpression, featureName and logEntryId in this order, with any extra attributes after
     * them.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureOneToOneExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression";
    
    public String getName();
    public void setName(String newValue);
    public String getLogEntryId();
    public void setLogEntryId(String newValue);
}
