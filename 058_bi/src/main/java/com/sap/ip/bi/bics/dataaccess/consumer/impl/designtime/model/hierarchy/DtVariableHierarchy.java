/*
 * A hierarchy whose name, version or due date may be given by variables, backed by a provider
 * variable hierarchy and attached to a parent characteristic. The variable flags are forwarded to
 * the provider. It reports itself as its own variable hierarchy and has no fixed hierarchy. The
 * version variable is resolved by name through the characteristic's query variables.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtVariableHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtVariableHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtCharacteristicMemberVariable;

/**
 * Implementation of IDtVariableHierarchy.
 */
public class DtVariableHierarchy extends DtHierarchyBase<IProviderDtVariableHierarchy> implements IDtVariableHierarchy {

	/**
	 * Parent characteristic; its query supplies the variable list searched in getVersionVariable.
	 */
	private final DtCharacteristic characteristic;

	/**
	 *
	 * @param characteristic parent dt characteristic
	 * @param providerHierarchy the provider hierarchy belonging to this hierarchy
	 */
	// QUESTION: should we have an application or is it always the same as the parent's application?
	public DtVariableHierarchy(DtCharacteristic characteristic, IProviderDtVariableHierarchy providerHierarchy) {
		super(providerHierarchy);
		this.characteristic = characteristic;
	}

	@Override
	public boolean isVariableHierarchy() {
		return true;
	}

	@Override
	public DtVariableHierarchy getVariableHierarchy() {
		return this;
	}

	@Override
	public DtHierarchy getFixHierarchy() {
		// Null here, so callers that need a fixed hierarchy must handle that case.
		return null;
	}

	@Override
	public boolean isNameVariable() {
		return providerObject.isNameVariable();
	}

	@Override
	public boolean isVersionVariable() {
		return providerObject.isVersionVariable();
	}

	@Override
	public IDtCharacteristicMemberVariable getVersionVariable() {
		IProviderDtCharacteristicMemberVariable providerVariable = providerObject.getVersionVariable();
		if (providerVariable == null) {
			return null;
		}
		// The match is by the provider variable's name only, and the result is cast, so a
		// same-named variable of another kind throws ClassCastException.
		return (IDtCharacteristicMemberVariable)characteristic.getQuery().getVariables().get(providerVariable.getName());
	}

	@Override
	public boolean isDueDateVariable() {
		return providerObject.isDueDateVariable();
	}
}
