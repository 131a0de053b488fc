/*
 * Is both a FeatureExpression and a TuneabilityExpression, so it can stand wherever either is
 * expected; it adds no members of its own.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import com.sap.ip.bi.sobi.transformation.expressions.FeatureExpression;

public interface SpecifiedFeatureValueExpression extends FeatureExpression, TuneabilityExpression {
	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedFeatureValueExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedFeatureValueExpression";
}
