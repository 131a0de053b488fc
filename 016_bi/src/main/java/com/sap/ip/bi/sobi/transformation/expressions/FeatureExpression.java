package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Sets a feature of the target element to something specific. This expression is used if no more
 * sophisticated processing has to be done in order to determine the value. The value is evaluated from
 * the source part by processing the context in which the expression executes.
 * 
 **/
public interface FeatureExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.FeatureOneToOneExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "FeatureExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression";
    
    /**
     * Fixed value held by the expression. It is typed as Object, so callers must cast it to what
     * the target feature expects.
     */
    public Object getValue();
    public void setValue(Object value);
}
