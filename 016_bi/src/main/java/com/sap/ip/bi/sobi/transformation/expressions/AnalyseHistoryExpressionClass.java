/*
 * Declares the JMI class proxy for AnalyseHistoryExpression. It has no typed create methods, so
 * instances are made through the inherited RefClass operations.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'AnalyseHistoryExpression' class.
 **/
public interface AnalyseHistoryExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "AnalyseHistoryExpression"
    };
    public static final String QUALIFIED_NAME_JAVA = 
            
            "com.sap.ip.bi.sobi.transformation.expressions.AnalyseHistoryExpressionClass";
}
