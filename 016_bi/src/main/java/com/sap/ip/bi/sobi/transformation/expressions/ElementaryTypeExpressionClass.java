/*
 * Declares the JMI class proxy and factory for ElementaryTypeExpression, with a bare creator and
 * one that sets all attributes.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'ElementaryTypeExpression' class.
 **/
public interface ElementaryTypeExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ElementaryTypeExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ElementaryTypeExpressionClass";
    
    ElementaryTypeExpression createElementaryTypeExpression();
    /**
     * The TlogoKind and objectName arguments are the values the instance later reports through
     * getType and getObjectName, which it inherits from ReuseExpression.
     */
    ElementaryTypeExpression createElementaryTypeExpression(
        String name,
        String bodyExpression,
        com.sap.ip.bi.core.TlogoKind type,
        String objectName
    );
}
