/*
 * Common base of the formula element interfaces; getType reports an element's kind.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;

public interface IQvFormulaElement {

	public QvFormula.FormulaElementType getType();
}
