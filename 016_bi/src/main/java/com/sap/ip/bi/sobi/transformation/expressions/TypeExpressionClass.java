package com.sap.ip.bi.sobi.transformation.expressions;

import javax.jmi.reflect.RefClass;

/**
 * Factory interface for the creation of instances of type {@link TypeExpression}
 *
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface TypeExpressionClass extends RefClass {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Expressions", "TypeExpression"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.expressions.TypeExpressionClass";
    
    /**
     * Factory method for creating instances of type 
     * {@link TypeExpression}
     *
     * @return new instance of TypeExpression
     */
    public TypeExpression createTypeExpression();
    
    /**
     * Factory method for creating instances of type 
     * {@link TypeExpression}
     *
     * @param name
     * @param languageId
     * @return new instance of TypeExpression
     */
    public TypeExpression createTypeExpression(/* @ jmi.attribute
                 name = name
                 type = java.lang.String
                 nullable = false*/
        String name,/* @ jmi.attribute
                 name = languageId
                 type = java.lang.String
                 nullable = false*/
        String languageId);
}
