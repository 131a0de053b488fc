package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtTextVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtTextVariable;

/**
 * ProviderLess imlementation of the class {@link IDtTextVariable} for accessing
 * variables of VariableType TEXT.
 */

class DtTextVariable extends DtVariable<IProviderDtTextVariable> implements IDtTextVariable
{

	DtTextVariable(final DtCube cube, final IProviderDtTextVariable providerVariable)
	{
		super(cube, providerVariable);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.
	 * IDtTextVariable#getDefaultValue()
	 */
	@Override
	public String getDefaultValue()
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
		// Always true; getInputString yields an empty string when no default exists.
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
		// Uses the provider's hasDefaultValue flag rather than a null test. Without a default the
		// result is an empty string.
		return providerObject.hasDefaultValue() ? providerObject.getDefaultValue() : ""; //$NON-NLS-1$

	}

}
