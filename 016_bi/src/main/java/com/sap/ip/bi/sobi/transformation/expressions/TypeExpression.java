/*
 * Declares an expression that determines the type for a target element through determineType.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Modifies the type of the target element
 **/
public interface TypeExpression extends 
    org.omg.cwm.objectmodel.core.ProcedureExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "TypeExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.TypeExpression";
    
    /**
     * It returns a raw List rather than one type, so several types may come back, and callers must
     * cast the untyped elements.
     */
    java.util.List determineType(com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask inst0,org.omg.cwm.objectmodel.core.Namespace namespace);
}
