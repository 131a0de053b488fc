package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtHierarchyVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtNumberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtObjectVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtTextVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;

/**
 * ProviderLess imlementation of the class {@link IDtVariable}
 *
 * @param <T>
 *            Can only be a {@link IProviderDtVariable}
 */

public abstract class DtVariable<T extends IProviderDtVariable> extends DtObject<T> implements IDtVariable, IDestructible
{
	/**
	 * Owning cube, used by subclasses to build characteristics and formatters. It is set to null
	 * by destroy, so nothing may use it afterwards.
	 */
	protected DtCube cube;

	/**
	 * Static factory method for creating an {@link IDtVariable} based on the
	 * type and sub-type of the {@link IProviderDtVariable}
	 *
	 * @param cube
	 *            The Cube to whom the variable object belongs.
	 * @param providerVariable
	 *            The corresponding provider <em>dependent</em> object.
	 * @return Return the {@link IDtVariable} instance that corresponds to the
	 *         correct variable type
	 */
	public static IDtVariable createVariable(final DtCube cube, final IProviderDtVariable providerVariable)
	{
		// The first matching check wins. Type is tested before subtype, so a member, DOUBLE or
		// TEXT variable is never treated as a hierarchy variable. Anything unmatched is cast to an
		// object variable, so each provider object must implement the provider interface for its
		// branch, or a ClassCastException follows.
		if (providerVariable.getType() == Variable.Type.INFO_OBJECT_MEMBER) {
			return new DtCharacteristicMemberVariable(cube, (IProviderDtCharacteristicMemberVariable) providerVariable);
		}
		else if (providerVariable.getType() == VariableType.DOUBLE) {
			return new DtNumberVariable(cube, (IProviderDtNumberVariable) providerVariable);
		}
		else if (providerVariable.getType() == VariableType.TEXT) {
			return new DtTextVariable(cube, (IProviderDtTextVariable) providerVariable);
		}
		else if (providerVariable.getSubType() == VariableSubType.HIERARCHY) {
			return new DtHierarchyVariable(cube, (IProviderDtHierarchyVariable) providerVariable);
		}
		else {

			return new DtObjectVariable<>(cube, (IProviderDtObjectVariable) providerVariable);
		}
	}

	/**
	 * Package-private: instances come from createVariable or from subclasses in this package.
	 */
	DtVariable(final DtCube cube, final T providerVariable)
	{
		super(providerVariable);
		this.cube = cube;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.base.application.variables.IVariableBase#getType()
	 */
	@Override

	public VariableType getType()
	{
		return providerObject.getType();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.base.application.variables.IVariableBase#getSubType()
	 */
	@Override
	public VariableSubType getSubType()
	{
		return providerObject.getSubType();
	}

	/*
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * hasSubType()
	 */
	@Override
	public boolean hasSubType()
	{
		// The subtype is optional; a null from the provider means there is none.
		return providerObject.getSubType() != null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * isMandatory()
	 */
	@Override
	public boolean isMandatory()
	{
		return providerObject.isMandatory();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.base.application.variables.IVariableBase#
	 * isInputEnabled()
	 */
	@Override
	public boolean isInputEnabled()
	{
		return providerObject.isInputEnabled();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.base.application.variables.IVariableBase#
	 * isStateVariable()
	 */
	@Override
	public boolean isStateVariable()
	{
		return providerObject.isStateVariable();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.base.application.variables.IVariableBase#getValueType(
	 * )
	 */
	@Override
	public ValueType getValueType()
	{
		return providerObject.getValueType();
	}

	/*
	 * (non-Javadoc)
	 * @seecom.sap.ip.bi.base.application.variables.IVariableBase#
	 * hasDefaultValue()
	 */
	@Override
	public boolean hasDefaultValue()
	{
		return providerObject.hasDefaultValue();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.variables.IVariableBase#
	 * getProcessingPriority()
	 */
	@Override
	public int getProcessingPriority()
	{
		return providerObject.getProcessingPriority();
	}

	/**
	 * Destroys the cube reference and provider object
	 *
	 * @see com.sap.ip.bi.base.application.base.IDestructible#destroy()
	 */
	@Override
	public void destroy()
	{
		// After this, every getter that delegates to the provider object fails. Subclasses call
		// this first and then release their own state.
		this.cube = null;
		this.providerObject = null;
	}

}
