/*
 * Models a variable whose values are members of a referenced characteristic. The constructor looks
 * up that characteristic's metadata by the row's REFERENCE_CHAR name through the parent query's
 * definition accessor. It wraps the metadata in a variable characteristic that points back to this
 * variable. It builds a default-value component list only when DEFAULT_VALUES has rows. The value
 * type comes from the reference characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtQuery;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;

public class ProviderDtCharacteristicMemberVariable extends ProviderDtVariable
		implements IProviderDtCharacteristicMemberVariable {
	private final ProviderDtVariableCharacteristic referenceCharacteristic;
	private ProviderDtComponentList defaultValue;

	/**
	 * Uses processing priority 0, the regular priority; createVariable takes this path for VARTYP
	 * 1 rows whose VPARSEL is not "T".
	 */
	ProviderDtCharacteristicMemberVariable(ProviderDtQuery parentQuery, IRfcTableRow metaData) {
		this(parentQuery, metaData, 0);
	}

	ProviderDtCharacteristicMemberVariable(ProviderDtQuery parentQuery, IRfcTableRow metaData, int processingPriority) {
		super(metaData, processingPriority);
		IRfcStructure characteristicMetaData = parentQuery.getDefinitionAccessor()
				.getCharacteristicMetaData(metaData.getString("REFERENCE_CHAR"));
		referenceCharacteristic = new ProviderDtVariableCharacteristic(this, parentQuery, characteristicMetaData);
		// When the table is empty, defaultValue stays null, so hasDefaultValue returns false and
		// getDefaultValue returns null.
		if (!metaData.getTable("DEFAULT_VALUES").isEmpty()) {
			defaultValue = new ProviderDtComponentList(referenceCharacteristic,
					metaData.getTable("DEFAULT_VALUES"));
		}
	}

	@Override
	public VariableSubType getSubType() {
		// VARTYP 2 rows are the ones createVariable builds with priority 3. Any other VARTYP
		// yields a null subtype, which makes the reference characteristic report no hierarchies.
		if (metaData.getInt("VARTYP") == 2) {
			return VariableSubType.HIERARCHY_NODE;
		} else {
			return null;
		}
	}

	@Override
	public ValueType getValueType() {
		return getReferenceCharacteristic().getMemberValueType();
	}

	@Override
	public ProviderDtVariableCharacteristic getReferenceCharacteristic() {
		return referenceCharacteristic;
	}

	@Override
	public boolean hasDefaultValue() {
		return defaultValue != null;
	}

	@Override
	public IProviderDtComponent getDefaultValue() {
		return defaultValue;
	}

	@Override
	public VariableType getType() {
		return Variable.Type.INFO_OBJECT_MEMBER;
	}

}
