/*
 * An operator node in a formula: a QvFormula operator plus a modifiable operand list, which has no
 * setter and is edited in place.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IProviderQvFormulaOperator extends IProviderQvFormulaElement
{
	public abstract QvFormula.FormulaOperator getOperator();
	public abstract void setOperator(QvFormula.FormulaOperator operator);
	public abstract IModifiableList getOperands();
}
