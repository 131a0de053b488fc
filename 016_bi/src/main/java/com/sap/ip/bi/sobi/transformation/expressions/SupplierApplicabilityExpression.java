package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * A feature with the specified name is read from the source model element and compared with the
 * feature value.
 * 
 **/
public interface SupplierApplicabilityExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "SupplierApplicabilityExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.SupplierApplicabilityExpression";
    
    /**
     * The feature with this name is read from the source model element and compared with
     * getFeatureValue(). The value is an Object, so the comparison is untyped.
     */
    public String getFeatureName();
    public void setFeatureName(String newValue);
    public Object getFeatureValue();
    public void setFeatureValue(Object newValue);
}
