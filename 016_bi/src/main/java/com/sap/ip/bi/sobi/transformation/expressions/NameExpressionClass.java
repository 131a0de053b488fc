/*
 * Declares the JMI class proxy and factory for NameExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'NameExpression' class.
 **/
public interface NameExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "NameExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.NameExpressionClass";
    
    NameExpression createNameExpression();
    /**
     * The prefix argument is the value later read by getPrefix and used by createUniqueName.
     */
    NameExpression createNameExpression(
        String name,
        String bodyExpression,
        String prefix
    );
}
