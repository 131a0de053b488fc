package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Creates an esr dimension that references another dimension and copies the attributes and description
 * of that.
 * 
 **/
public interface EsrReferenceExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression
{
    /**
     * Adds no members. The referenced dimension is selected by the inherited type and object name.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "EsrReferenceExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpression";
}
