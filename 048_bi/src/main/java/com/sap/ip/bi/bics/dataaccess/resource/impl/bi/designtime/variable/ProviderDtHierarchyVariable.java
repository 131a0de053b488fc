/*
 * Models a variable that selects a hierarchy of a referenced characteristic. It inherits
 * object-variable behaviour (OBJECT type, upper-case string values, lazily read default) and adds
 * a reference characteristic found by REFERENCE_CHAR, as member variables do.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtHierarchyVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtQuery;

class ProviderDtHierarchyVariable extends ProviderDtObjectVariable
		implements IProviderDtHierarchyVariable {
	private final ProviderDtVariableCharacteristic referenceCharacteristic;

	ProviderDtHierarchyVariable(ProviderDtQuery parentQuery, IRfcTableRow metaData) {
		super(metaData);
		IRfcStructure characteristicMetaData = parentQuery.getDefinitionAccessor()
				.getCharacteristicMetaData(metaData.getString("REFERENCE_CHAR"));
		referenceCharacteristic = new ProviderDtVariableCharacteristic(this, parentQuery, characteristicMetaData);
	}

	@Override
	public VariableSubType getSubType() {
		// Because the subtype is not null, the reference characteristic returns its inherited
		// hierarchy list instead of an empty one.
		return VariableSubType.HIERARCHY;
	}

	@Override
	public int getProcessingPriority() {
		return 2;
	}

	@Override
	public ProviderDtVariableCharacteristic getReferenceCharacteristic() {
		return referenceCharacteristic;
	}

}
