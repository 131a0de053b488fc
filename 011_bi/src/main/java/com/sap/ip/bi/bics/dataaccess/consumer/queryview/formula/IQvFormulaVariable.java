/*
 * Formula element that refers to a variable, set and read through this interface.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.base.application.variables.IVariable;

public interface IQvFormulaVariable extends IQvFormulaElement {

	public void setVariable( IVariable aVariable );
	
	public IVariable getVariable();
}
