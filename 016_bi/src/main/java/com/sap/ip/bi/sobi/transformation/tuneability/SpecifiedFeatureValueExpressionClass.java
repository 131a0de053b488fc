/*
 * Factory for SpecifiedFeatureValueExpression, reached through
 * TuneabilityPackage.getSpecifiedFeatureValueExpression().
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefClass;

public interface SpecifiedFeatureValueExpressionClass extends RefClass {
	public SpecifiedFeatureValueExpression createSpecifiedFeatureValueExpression();

	/**
	 * The full form sets all five attributes at once; expectedValue is typed Object, so a value of
	 * any kind fits the signature, and the rest are strings.
	 */
	public SpecifiedFeatureValueExpression createSpecifiedFeatureValueExpression(String name, String featureName, String language, String featureDomain, Object expectedValue);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedFeatureValueExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpressionClass";
}
