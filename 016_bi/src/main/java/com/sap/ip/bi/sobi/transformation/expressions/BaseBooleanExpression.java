package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Base class for expressions that have a body and evaluate to boolean. Delegates evaluate to the body
 * expression.
 * 
 **/
public interface BaseBooleanExpression extends 
    org.omg.cwm.objectmodel.core.BooleanExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "BaseBooleanExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.BaseBooleanExpression";
    
    /**
     * Result comes from the body expression; this type adds no condition of its own.
     */
    boolean evaluate();
}
