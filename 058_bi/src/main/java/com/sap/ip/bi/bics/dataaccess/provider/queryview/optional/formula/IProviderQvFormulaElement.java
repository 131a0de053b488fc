/*
 * Common base of the formula element types; getType returns its QvFormula.FormulaElementType.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IProviderQvFormulaElement
{
	public abstract QvFormula.FormulaElementType getType();
}
