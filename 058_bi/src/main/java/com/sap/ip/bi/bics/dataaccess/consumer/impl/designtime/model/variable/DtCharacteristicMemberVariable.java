/*
 * Exposes a variable whose values are characteristic members, built from a provider variable.
 * getCharacteristic lazily wraps the provider's reference characteristic, and getDefaultValue uses
 * that characteristic to turn the provider's default into a selection component. The input-string
 * methods read through that default component. destroy first lets the base class drop the cube and
 * provider references, then releases the cached objects.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableCharacteristic;

/**
 * ProviderLess imlementation of the class
 * {@link IDtCharacteristicMemberVariable} for accessing variables that are
 * connected to characteristic
 */

class DtCharacteristicMemberVariable extends DtVariable<IProviderDtCharacteristicMemberVariable> implements
	IDtCharacteristicMemberVariable
{
	/**
	 * Created on the first getCharacteristic call; while the provider has no reference
	 * characteristic it stays null, so the lookup is repeated on every call.
	 */
	private DtVariableCharacteristic characteristic;
	/**
	 * Cached selection component for the provider's default; built only when the provider reports
	 * a default value.
	 */
	private IDtComponent defaultValue;

	DtCharacteristicMemberVariable(final DtCube cube, final IProviderDtCharacteristicMemberVariable providerVariable)
	{
		super(cube, providerVariable);
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.
	 * IDtCharacteristicMemberVariable#getCharacteristic()
	 */
	@Override
	public DtVariableCharacteristic getCharacteristic()
	{
		if (characteristic == null) {
			final IProviderDtVariableCharacteristic providerCharacteristic = providerObject.getReferenceCharacteristic();
			if (providerCharacteristic != null) {
				characteristic = new DtVariableCharacteristic(cube, providerCharacteristic);
			}
		}
		return characteristic;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.
	 * IDtCharacteristicMemberVariable#getDefaultValue()
	 */
	@Override
	public IDtComponent getDefaultValue()
	{
		// Needs getCharacteristic to return a characteristic whenever the provider reports a
		// default, because the component is created by that characteristic.
		if (defaultValue == null && providerObject.hasDefaultValue()) {
			defaultValue = getCharacteristic().createSelectionComponent(providerObject.getDefaultValue());
		}
		return defaultValue;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * hasInputString ()
	 */
	@Override
	public boolean hasInputString()
	{
		// Checking hasDefaultValue first means getDefaultValue is only dereferenced when a default
		// component can be built.
		if (hasDefaultValue()) {
			return getDefaultValue().hasInputString();
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * getInputString()
	 */
	@Override
	public String getInputString()
	{
		if (hasDefaultValue()) {
			return getDefaultValue().getInputString();
		}
		// With no default this returns null, whereas the number variable returns an empty string
		// in the same case.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.base.application.variables.IVariableBase#supportsStringInput
	 * ()
	 */
	@Override
	public boolean supportsStringInput()
	{

		// Returns true whether or not a default exists.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IDestructible#destroy()
	 */
	@Override
	public void destroy()
	{
		super.destroy();
		defaultValue = null;
		// The characteristic was created by this object, so it is destroyed here and the reference
		// is cleared.
		if (characteristic != null) {
			characteristic.destroy();
			characteristic = null;
		}
	}

}
