/*
 * Optional capability for characteristics made of part characteristics. It offers a flag for
 * whether this applies and returns the parts as a list.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

import java.util.List;

public abstract interface IProviderMultipleKeyCharacteristic
{
	public abstract List<IProviderCharacteristic> getPartCharacteristics();
	
	public abstract boolean isMultipleKeyCharacteristic();
}
