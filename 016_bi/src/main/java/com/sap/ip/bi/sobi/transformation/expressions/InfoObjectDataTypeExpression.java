package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Derives the data type of an info object based on the info object catalog. This is done by navigating to
 * the base info object and the data element.
 * 
 **/
public interface InfoObjectDataTypeExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression
{
    /**
     * Inherits deriveFeatureValue. The data type comes from the base info object and its data
     * element, found through the info object catalog.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "InfoObjectDataTypeExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpression";
}
