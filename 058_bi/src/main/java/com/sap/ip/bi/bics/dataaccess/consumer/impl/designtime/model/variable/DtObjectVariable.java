package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtObjectVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtObjectVariable;

/**
 * ProviderLess imlementation of the class {@link IDtObjectVariable} for
 * accessing variables with an object as default value.
 */

class DtObjectVariable<T extends IProviderDtObjectVariable> extends DtVariable<T> implements IDtObjectVariable
{

	/**
	 * Base for variables whose default is an object. Hierarchy variables extend it, and the
	 * factory uses it as the fallback type.
	 */
	DtObjectVariable(final DtCube cube, final T providerVariable)
	{
		super(cube, providerVariable);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.
	 * IDtObjectVariable#getDefaultValue()
	 */
	@Override
	public IObject getDefaultValue()
	{
		return providerObject.getDefaultValue();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * hasInputString ()
	 */
	@Override
	public boolean hasInputString()
	{
		// Always true; when the default is null the input string is empty.
		return true;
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
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * getInputString()
	 */
	@Override
	public String getInputString()
	{
		// A missing default gives an empty string. Otherwise the object's name, not its text,
		// becomes the input string.
		if (getDefaultValue() == null) {
			return "";
		}
		return getDefaultValue().getName();
	}

}
