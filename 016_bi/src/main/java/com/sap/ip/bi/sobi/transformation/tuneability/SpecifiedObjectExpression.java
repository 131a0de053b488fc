package com.sap.ip.bi.sobi.transformation.tuneability;

import com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression;

import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * A tuneability expression that is also a ReuseExpression, so it can join a task's reuse list. The
 * element it names is also reachable through SpecifiedObjectOfExpression.
 */
public interface SpecifiedObjectExpression extends TuneabilityExpression, ReuseExpression {
	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	ModelElement getSpecifiedObject();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setSpecifiedObject(ModelElement value);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedObjectExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpression";
}
