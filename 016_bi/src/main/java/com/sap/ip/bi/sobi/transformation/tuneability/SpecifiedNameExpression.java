/*
 * Combines TuneabilityExpression with NameExpression and adds no members, so it can be attached to
 * a task through the name-expression association.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import com.sap.ip.bi.sobi.transformation.expressions.NameExpression;

public interface SpecifiedNameExpression extends TuneabilityExpression, NameExpression {
	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedNameExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedNameExpression";
}
