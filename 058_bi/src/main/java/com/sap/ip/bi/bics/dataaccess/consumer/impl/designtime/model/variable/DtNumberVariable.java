/*
 * Represents a double-valued variable. Its input string is the provider's default value, formatted
 * by a number formatter that the constructor takes from the application settings and configures
 * once per instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtNumberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtNumberVariable;

/**
 * ProviderLess imlementation of the class {@link IDtNumberVariable} for
 * accessing variables of VariableType DOUBLE.
 */

class DtNumberVariable extends DtVariable<IProviderDtNumberVariable> implements IDtNumberVariable
{
	/**
	 * Created in the constructor and used by getInputString; set to null by destroy.
	 */
	private INumberFormatterBase numberFormatter;

	DtNumberVariable(final DtCube cube, final IProviderDtNumberVariable providerVariable)
	{
		super(cube, providerVariable);
		this.numberFormatter = cube.getApplication().getSettings().createNumberFormatter();
		// Up to eight fraction digits and a minimum of zero, so a default such as 2.5 is not
		// padded out to eight places.
		numberFormatter.setMaximumFractionDigits(8);
		numberFormatter.setMinimumFractionDigits(0);
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.
	 * IDtNumberVariable#getDefaultValue()
	 */
	@Override
	public double getDefaultValue()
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
		// Returns true even without a default; getInputString then yields an empty string instead
		// of a number.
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
		// The primitive default cannot be null, so absence is taken from the provider's
		// hasDefaultValue flag, and the method returns an empty string.
		if (!hasDefaultValue()) {
			return "";
		}
		return numberFormatter.format(getDefaultValue());
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IDestructible#destroy()
	 */
	@Override
	public void destroy()
	{
		super.destroy();
		this.numberFormatter = null;

	}
}
