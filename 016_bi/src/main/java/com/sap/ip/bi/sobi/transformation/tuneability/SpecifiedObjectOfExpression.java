/*
 * Association from a SpecifiedObjectExpression to the ModelElement it names; it can only be
 * navigated from the expression side, as no method looks up expressions by element.
 */
package com.sap.ip.bi.sobi.transformation.tuneability;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface SpecifiedObjectOfExpression extends RefAssociation {
	public boolean exists(ModelElement modelElement, SpecifiedObjectExpression specifiedObjectExpression);

	/**
	 * Returns one element per expression, the same end that getSpecifiedObject() on the expression
	 * reads.
	 */
	public ModelElement getSpecifiedObject(SpecifiedObjectExpression specifiedObjectExpression);

	public boolean add(ModelElement modelElement, SpecifiedObjectExpression specifiedObjectExpression);

	public boolean remove(ModelElement modelElement, SpecifiedObjectExpression specifiedObjectExpression);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tuneability", "SpecifiedObjectOfExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedObjectOfExpression";
}
