package com.sap.ip.bi.sobi.transformation.tuneability;

import com.sap.ip.bi.sobi.transformation.expressions.TypeExpression;

/**
 * Holds its type as a plain String, unlike the TlogoKind used for a task's target object type.
 */
public interface SpecifiedTypeExpression extends TypeExpression, TuneabilityExpression {
	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	String getType();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setType(String value);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedTypeExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression";
}
