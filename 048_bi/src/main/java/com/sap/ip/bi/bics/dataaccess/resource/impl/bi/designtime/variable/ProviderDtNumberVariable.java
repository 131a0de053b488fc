/*
 * Represents a double-valued variable of subtype FORMULA. Its default is parsed once in the
 * constructor from the LOW field of the first DEFAULT_VALUES row.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtNumberVariable;

class ProviderDtNumberVariable extends ProviderDtVariable
		implements IProviderDtNumberVariable {
	private double defaultValue;
	private boolean hasDefaultValue;

	ProviderDtNumberVariable(IRfcTableRow metaData) {
		super(metaData);
		if (!metaData.getTable("DEFAULT_VALUES").isEmpty()) {
			metaData.getTable("DEFAULT_VALUES").firstRow();
			String low = metaData.getTable("DEFAULT_VALUES").getString("LOW");
			// A null, empty or "#" LOW counts as no default, even though the table has a row. A
			// LOW of "2.5" sets the default to 2.5. A non-numeric LOW makes Double.parseDouble
			// throw NumberFormatException out of the constructor.
			if ((low != null) && (low.length() > 0) && !low.equals("#")) {
				hasDefaultValue = true;
				defaultValue = Double.parseDouble(low);
			}
		}
	}

	@Override
	public VariableType getType() {
		return VariableType.DOUBLE;
	}

	@Override
	public VariableSubType getSubType() {
		return VariableSubType.FORMULA;
	}

	@Override
	public ValueType getValueType() {
		return ValueType.DOUBLE;
	}

	@Override
	public double getDefaultValue() {
		// Callers must check hasDefaultValue first; the field's initial 0.0 is never handed out.
		if (!hasDefaultValue) {
			throw new UnsupportedOperationException("Variable has null value");
		}
		return defaultValue;
	}

	@Override
	public boolean hasDefaultValue() {
		return hasDefaultValue;
	}

}
