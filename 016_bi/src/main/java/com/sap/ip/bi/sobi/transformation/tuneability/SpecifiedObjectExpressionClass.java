/*
 * Factory for SpecifiedObjectExpression, reached through
 * TuneabilityPackage.getSpecifiedObjectExpression().
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

public interface SpecifiedObjectExpressionClass extends RefClass {
	public SpecifiedObjectExpression createSpecifiedObjectExpression();

	/**
	 * Takes the object by kind and name rather than as a ModelElement; the element reference is
	 * set separately, through setSpecifiedObject or the SpecifiedObjectOfExpression association.
	 */
	public SpecifiedObjectExpression createSpecifiedObjectExpression(String name, String language, TlogoKind specifiedObjectType, String specifiedObjectName);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedObjectExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectExpressionClass";
}
