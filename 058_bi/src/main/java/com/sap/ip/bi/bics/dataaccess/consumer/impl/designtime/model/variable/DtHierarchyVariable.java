/*
 * Represents a hierarchy-subtype variable. Its default value and input string come from the
 * object-variable base class. It adds a lazily created wrapper around the provider's reference
 * characteristic, which destroy releases after the base class clears its references.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtHierarchyVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtHierarchyVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableCharacteristic;

/**
 * ProviderLess imlementation of the class {@link IDtHierarchyVariable} for
 * accessing variables of SubType HIERARCHY
 */

class DtHierarchyVariable extends DtObjectVariable<IProviderDtHierarchyVariable> implements IDtHierarchyVariable
{
	/**
	 * Stays null until getCharacteristic finds a reference characteristic on the provider; it is
	 * owned and destroyed by this variable.
	 */
	private DtVariableCharacteristic characteristic;

	DtHierarchyVariable(final DtCube cube, final IProviderDtHierarchyVariable providerVariable)
	{
		super(cube, providerVariable);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtHierarchyVariable
	 * #getCharacteristic()
	 */
	@Override
	public DtVariableCharacteristic getCharacteristic()
	{
		// Built only on the first successful lookup; if the provider returns null, the next call
		// asks again.
		if (characteristic == null) {
			final IProviderDtVariableCharacteristic reference = providerObject.getReferenceCharacteristic();
			if (reference != null) {
				characteristic = new DtVariableCharacteristic(cube, reference);
			}
		}
		return characteristic;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IDestructible#destroy()
	 */
	@Override
	public void destroy()
	{
		super.destroy();
		// Only destroyed if it was created, because getCharacteristic may never have run or may
		// have found no reference.
		if (characteristic != null) {
			characteristic.destroy();
			characteristic = null;
		}
	}

}
