/*
 * Entry point for the tuneability package as a JMI package proxy, returning five factories for
 * tuneability expressions and the one association that ties a SpecifiedObjectExpression to its
 * ModelElement. Each QUALIFIED_NAME_MOF in this package begins with these three segments.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefPackage;

public interface TuneabilityPackage extends RefPackage {
	public TuneabilityExpressionClass getTuneabilityExpression();

	public SpecifiedObjectExpressionClass getSpecifiedObjectExpression();

	public SpecifiedNameExpressionClass getSpecifiedNameExpression();

	public SpecifiedTypeExpressionClass getSpecifiedTypeExpression();

	public SpecifiedFeatureValueExpressionClass getSpecifiedFeatureValueExpression();

	public SpecifiedObjectOfExpression getSpecifiedObjectOfExpression();

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.TuneabilityPackage";
}
