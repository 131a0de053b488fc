/*
 * Factory for SpecifiedNameExpression; the second form sets name, value and language in one call,
 * and language is the one argument every tuneability factory shares.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefClass;

public interface SpecifiedNameExpressionClass extends RefClass {
	public SpecifiedNameExpression createSpecifiedNameExpression();

	public SpecifiedNameExpression createSpecifiedNameExpression(String name, String value, String language);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedNameExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpressionClass";
}
