package com.sap.ip.bi.sobi.transformation.expressions;

import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

/**
 * Factory interface for the creation of instances of type {@link UseResultExpression}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface UseResultExpressionClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Expressions", "UseResultExpression"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.expressions.UseResultExpressionClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link UseResultExpression}
     *
     * @return new instance of UseResultExpression
     */
    public UseResultExpression createUseResultExpression();
    
    /**
     * Factory method for creating instances of type 
     * {@link UseResultExpression}
     *
     * @param body
     * @param language
     * @param kind
     * @param version
     * @return new instance of UseResultExpression
     */
    public UseResultExpression createUseResultExpression(/* @ jmi.attribute
                 name = body
                 type = java.lang.String
                 nullable = true*/
        String body,/* @ jmi.attribute
                 name = language
                 type = java.lang.String
                 nullable = true*/
        String language,/* @ jmi.attribute
                 name = kind
                 type = com.sap.ip.bi.core.TlogoKind
                 nullable = false*/
        TlogoKind kind,/* @ jmi.attribute
                 name = version
                 type = java.lang.String
                 nullable = false*/
        String version);
}
