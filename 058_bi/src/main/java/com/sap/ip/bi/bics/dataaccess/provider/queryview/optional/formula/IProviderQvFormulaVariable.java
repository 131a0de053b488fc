/*
 * A formula element that wraps an IVariable, set and read through paired accessors.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.base.application.variables.IVariable;

public interface IProviderQvFormulaVariable extends IProviderQvFormulaElement
{
	public abstract void setVariable(IVariable variable);
	public abstract IVariable getVariable();
}
