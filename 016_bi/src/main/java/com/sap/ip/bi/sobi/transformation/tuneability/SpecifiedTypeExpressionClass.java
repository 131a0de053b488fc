/*
 * Factory for SpecifiedTypeExpression, reached through
 * TuneabilityPackage.getSpecifiedTypeExpression(); the full form sets name, language and the type,
 * which is a plain String.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefClass;

public interface SpecifiedTypeExpressionClass extends RefClass {
	public SpecifiedTypeExpression createSpecifiedTypeExpression();

	public SpecifiedTypeExpression createSpecifiedTypeExpression(String name, String language, String type);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedTypeExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass";
}
