/*
 * A formula element that refers to a whole provider characteristic, held through a getter and
 * setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

public interface IProviderQvFormulaCharacteristic extends IProviderQvFormulaElement
{
	public abstract IProviderCharacteristic getCharacteristic();
	public abstract void setCharacteristic(IProviderCharacteristic characteristic);
}
