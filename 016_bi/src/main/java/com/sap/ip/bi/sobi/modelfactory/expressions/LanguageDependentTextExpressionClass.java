/*
 * Declares the class proxy that makes LanguageDependentTextExpression objects. Its two factory
 * variants differ only in whether initial attribute values are passed.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface LanguageDependentTextExpressionClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "LanguageDependentTextExpression" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpressionClass";

    public LanguageDependentTextExpression createLanguageDependentTextExpression();

    /**
     * Takes name, visibility, body and language in that order. All four are plain strings, so
     * swapping arguments is not caught by the compiler.
     */
    public LanguageDependentTextExpression createLanguageDependentTextExpression(String name, String visibility, String body, String language);
}
// end of LanguageDependentTextExpressionClass.java
