/*
 * Represents a variable whose value is an object name, typed OBJECT with upper-case string values.
 * createVariable builds it for VARTYP 1 rows whose VPARSEL is "T", and hierarchy variables extend
 * it.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtObjectVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.ProviderObjectVariableMember;

public class ProviderDtObjectVariable extends ProviderDtVariable implements IProviderDtObjectVariable {
	private ProviderObjectVariableMember defaultObject;

	ProviderDtObjectVariable(IRfcTableRow metaData) {
		super(metaData);
	}

	@Override
	public VariableType getType() {
		return VariableType.OBJECT;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.UPPER_CASE_STRING;
	}

	@Override
	public IObject getDefaultValue() {
		// Built on first call from LOW of the first DEFAULT_VALUES row and then cached. Unlike
		// text and number variables, an empty or "#" LOW is not filtered out. With an empty table
		// every call returns null and checks the table again.
		if ((defaultObject == null) && (!metaData.getTable("DEFAULT_VALUES").isEmpty())) {
			metaData.getTable("DEFAULT_VALUES").firstRow();
			String low = metaData.getTable("DEFAULT_VALUES").getString("LOW");
			defaultObject = new ProviderObjectVariableMember(low, "");
		}
		return defaultObject;
	}
}
