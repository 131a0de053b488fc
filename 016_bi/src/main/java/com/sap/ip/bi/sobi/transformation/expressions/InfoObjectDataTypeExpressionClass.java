/*
 * Declares the JMI class proxy and factory for InfoObjectDataTypeExpression instances.
 */
package com.sap.ip.bi.sobi.transformation.expressions;

/** 
 * MOF class proxy interface for 'InfoObjectDataTypeExpression' class.
 **/
public interface InfoObjectDataTypeExpressionClass 
    extends javax.jmi.reflect.RefClass
{
    public static final String QUALIFIED_NAME_MOF[] = {
        "Sobi", "Transformation", "Expressions", "InfoObjectDataTypeExpression"
    };
    public static final String QUALIFIED_NAME_JAVA =
            
            "com.sap.ip.bi.sobi.transformation.expressions.InfoObjectDataTypeExpressionClass";
    
    InfoObjectDataTypeExpression createInfoObjectDataTypeExpression();
    /**
     * There is no value argument, unlike the FeatureExpression factory. As a
     * FeatureDerivedExpression, this type computes its value through deriveFeatureValue.
     */
    InfoObjectDataTypeExpression createInfoObjectDataTypeExpression(
        String name,
        String bodyExpression,
        String featureName,
        String logEntryId
    );
}
