/*
 * Statement-model root of one SELECT: an optional formula specification, an untyped list of axis
 * specifications and an optional slicer, rendered to MDX text by getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.IBIMdxElement;

import java.util.List;

/**
 * An MDX SELECT statement: [WITH formulas] SELECT axes FROM cube [WHERE slicer].
 */
public interface IBIMdxSelectStatement extends IBIMdxElement {

	IBIMdxFormulaSpecification getFormulaSpecification();

	void setFormulaSpecification(IBIMdxFormulaSpecification formulaSpecification);

	List getAxisSpecification();

	void setAxisSpecification(List axisSpecifications);

	/** The slicer tuple or set, or null. */
	void setSlicer(IBIMdxElement slicer);

	/** The statement's MDX text. */
	Object getExpression();
}
