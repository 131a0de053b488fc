package com.sap.ip.bi.sobi.transformation.expressions;

/**
 * Generated code. DO NOT MAKE CHANGES.
 */
public interface UseEsrResultExpression extends AnalyseHistoryExpression {
    /**
     * Fully qualified name of the MOF package containing the corresponding class.
     */
    public static final String[] QUALIFIED_NAME_MOF
        = new String[]{"Sobi", "Transformation", "Expressions", "UseEsrResultExpression"};
    
    /**
     * Fully qualified name of the Java package containing the corresponding class.
     */
    public static final String QUALIFIED_NAME_JAVA
        = "com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression";
}
