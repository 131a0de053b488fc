package com.sap.ip.bi.sobi.transformation.expressions;

import java.util.List;

/** 
 * This is the base class for all reuse expressions. A reuse expression is characterized by delivering a
 * reuse based on a kind, a name and the current context. All the reuse expressions have these basic
 * properties in common. Lookup is called to retrieve the model element from the reuse library.
 * 
 **/
public interface ReuseExpression extends 
    org.omg.cwm.objectmodel.core.BooleanExpression,
    com.sap.ip.bi.sobi.modelfactory.runtime.ElementWithMessage
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ReuseExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression";
    
    /**
     * Type and object name together identify which reuse lookupReuse fetches.
     */
    com.sap.ip.bi.core.TlogoKind getType();
    void setType(com.sap.ip.bi.core.TlogoKind newValue);
    public String getObjectName();
    public void setObjectName(String newValue);
    /**
     * Fetches the model element from the reuse library using type, object name and context.
     * cubeFacts is a raw List whose element type this signature leaves open.
     */
    org.omg.cwm.objectmodel.core.ModelElement lookupReuse(
        com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask modelTransformationTask,
        org.omg.cwm.objectmodel.core.Namespace namespace,
        List cubeFacts,
        com.sap.ip.bi.sobi.modelfactory.runtime.Context context
    );
}
