/*
 * Declares the JMI class proxy and factory for ApplicabilityExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

import java.util.List;

/** 
 * MOF class proxy interface for 'ApplicabilityExpression' class.
 **/
public interface ApplicabilityExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "ApplicabilityExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.ApplicabilityExpressionClass";
    
    ApplicabilityExpression createApplicabilityExpression();
    /**
     * The lists match getTargetMetaType and getSourceMetaType, and the flag matches
     * isChangeRequestRelevant. The source model element is not a parameter; set it afterwards
     * through setSourceModelElement or the association proxy.
     */
    ApplicabilityExpression createApplicabilityExpression(
        String name,
        String bodyExpression,
        List targetMetaType,
        List sourceMetaType,
        boolean isChangeRequestRelevant
    );
}
