/*
 * Inner formula node: an operator with a modifiable list of operand elements, each of which may
 * itself be an operator, forming a tree.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IQvFormulaOperator extends IQvFormulaElement {

	public QvFormula.FormulaOperator getOperator();

	public void setOperator(QvFormula.FormulaOperator aOperator);

	public IModifiableList<IQvFormulaElement> getOperands();
}
