/*
 * Declares a marker type with no members beyond ReuseExpression, so its type, object name and
 * lookupReuse contract all come from that base interface.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * This expression invokes the history analyzer <br></br>
 * 
 **/
public interface AnalyseHistoryExpression extends 
    com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "AnalyseHistoryExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpression";
}
