/*
 * Declares the instance interface for a feature-derived text expression, with no members of its
 * own beyond the name constants. Objects of this type are made through
 * LanguageDependentTextExpressionClass.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import com.sap.ip.bi.sobi.transformation.expressions.FeatureDerivedExpression;

/** Feature-derived expression for language-dependent texts.
 */
public interface LanguageDependentTextExpression extends FeatureDerivedExpression
{
    /**
     * Same MOF path as the class proxy's constant, while the Java names differ, so the MOF array
     * cannot tell the two interfaces apart.
     */
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "LanguageDependentTextExpression" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.LanguageDependentTextExpression";
}
// end of LanguageDependentTextExpression.java
