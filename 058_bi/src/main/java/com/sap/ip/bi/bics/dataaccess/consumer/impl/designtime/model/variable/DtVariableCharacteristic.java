package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableCharacteristic;

/**
 * ProviderLess imlementation of the class
 * {@link IDtVariableCharacteristic} for accessing the reference characteristic
 * of a variable. A {@link IDtVariableCharacteristic} is used to
 * model the {@link IProviderDtVariableCharacteristic}
 */

class DtVariableCharacteristic extends DtCharacteristic implements IDtVariableCharacteristic
{
	/**
	 * Wraps a variable's reference characteristic as a characteristic of the given cube. It is
	 * created and destroyed by the variable that holds it.
	 */
	DtVariableCharacteristic(final DtCube cube, final IProviderDtVariableCharacteristic providerCharacteristic)
	{
		super(cube, providerCharacteristic);
	}

}
