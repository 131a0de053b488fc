package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * Looks up a reuse for an elementary type. If the reuse has to be copied, it takes
 * care of this
 * 
 **/
public interface ElementaryTypeExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression
{
    /**
     * Declares nothing beyond ReuseExpression. Type and object name select the reuse, and any
     * copying happens inside the lookup.
     */
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpression";
}
