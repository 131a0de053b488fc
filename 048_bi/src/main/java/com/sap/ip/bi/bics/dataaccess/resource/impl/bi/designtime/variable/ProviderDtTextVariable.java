/*
 * Represents a text variable with string values. Its default is read in the constructor from LOW
 * of the first DEFAULT_VALUES row.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtTextVariable;

class ProviderDtTextVariable extends ProviderDtVariable implements IProviderDtTextVariable {
	private String defaultValue;
	private boolean hasDefaultValue;

	ProviderDtTextVariable(IRfcTableRow metaData) {
		super(metaData);
		if (!metaData.getTable("DEFAULT_VALUES").isEmpty()) {
			metaData.getTable("DEFAULT_VALUES").firstRow();
			// The raw LOW is stored even when the check below rejects it (null, empty or "#");
			// only hasDefaultValue decides whether getDefaultValue returns it.
			defaultValue = metaData.getTable("DEFAULT_VALUES").getString("LOW");
			if ((defaultValue != null) && (defaultValue.length() > 0) && !defaultValue.equals("#")) {
				hasDefaultValue = true;
			}
		}
	}

	@Override
	public VariableType getType() {
		return VariableType.TEXT;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.STRING;
	}

	@Override
	public String getDefaultValue() {
		// Throws instead of returning the stored string, so callers must test hasDefaultValue
		// first.
		if (!hasDefaultValue()) {
			throw new UnsupportedOperationException("Variable has no default value");
		}
		return defaultValue;
	}

	@Override
	public boolean hasDefaultValue() {
		return hasDefaultValue;
	}
}
