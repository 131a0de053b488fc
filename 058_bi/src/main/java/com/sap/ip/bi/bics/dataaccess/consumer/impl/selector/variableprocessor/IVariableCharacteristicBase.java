/*
 * Defines the internal contract for a characteristic that is tied to a characteristic member
 * variable. It merges the public variable-characteristic view with the internal characteristic
 * base, and adds a setup step that also receives that variable. It also adds a way to drop the
 * locally cached members.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.IVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

public interface IVariableCharacteristicBase extends IVariableCharacteristic, ICharacteristicBase {

	/**
	 * see ICharacteristic.setup(ISelectorBase, IProviderCharacteristic)
	 */
	public abstract void setupVariableCharacteristic(ISelectorBase selector, IProviderCharacteristic providerCharacteristic, ICharacteristicMemberVariable providerVariable);

	/**
	 * Clears the local member cache
	 */
	public abstract void clearMemberCache();
}
