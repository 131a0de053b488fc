/*
 * Declares the JMI class proxy and factory for EsrReferenceExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'EsrReferenceExpression' class.
 **/
public interface EsrReferenceExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "EsrReferenceExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.EsrReferenceExpressionClass";
    
    EsrReferenceExpression createEsrReferenceExpression();
    /**
     * The type and objectName arguments feed the ReuseExpression getters getType and
     * getObjectName. They name the element that lookupReuse will resolve.
     */
    EsrReferenceExpression createEsrReferenceExpression(
        String name,
        String bodyExpression,
        com.sap.ip.bi.core.TlogoKind type,
        String objectName
    );
}
