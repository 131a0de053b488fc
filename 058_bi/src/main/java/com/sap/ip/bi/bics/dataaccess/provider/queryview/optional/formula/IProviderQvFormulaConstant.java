/*
 * A formula element holding a constant value, typed only as Object.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

public interface IProviderQvFormulaConstant extends IProviderQvFormulaElement
{
	public abstract Object getValue();
	public abstract void setValue(Object value);
}
