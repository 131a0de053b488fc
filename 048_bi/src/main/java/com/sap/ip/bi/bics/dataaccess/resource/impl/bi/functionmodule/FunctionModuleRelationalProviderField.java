/*
 * Describes one column of the function module's data table. It holds the column's name, its
 * description text and the accessor used to read it from the result table, plus a value type
 * mapped from the RFC data type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.functionmodule;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcFieldDataType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

/**
 * Represents a field.
 */
class FunctionModuleRelationalProviderField implements IField {
	private ValueType valueType;
	private final String name;
	private final String text;
	private final IRfcFieldAccessor fieldAccessor;

	FunctionModuleRelationalProviderField(String name, String text, RfcFieldDataType rfcType,
			IRfcFieldAccessor fieldAccessor) {
		this.name = name;
		this.text = text;
		this.fieldAccessor = fieldAccessor;
		// The four character-like RFC types map to STRING, DATE to CALENDAR_DAY, DOUBLE and
		// INTEGER to their namesakes, and TIME to TIMESPAN. A type outside these branches leaves
		// valueType null, and getValueType then returns null.
		if (rfcType == RfcFieldDataType.CHARS || rfcType == RfcFieldDataType.STRING
				|| rfcType == RfcFieldDataType.LOWER_CASE_STRING || rfcType == RfcFieldDataType.UPPER_CASE_STRING) {
			this.valueType = ValueType.STRING;
		} else if (rfcType == RfcFieldDataType.DATE) {
			this.valueType = ValueType.CALENDAR_DAY;
		} else if (rfcType == RfcFieldDataType.DOUBLE) {
			this.valueType = ValueType.DOUBLE;
		} else if (rfcType == RfcFieldDataType.INTEGER) {
			this.valueType = ValueType.INTEGER;
		} else if (rfcType == RfcFieldDataType.TIME) {
			this.valueType = ValueType.TIMESPAN;
		}
	}

	/**
	 * Package-private so the result set can cast a field back and read its column from the current
	 * row.
	 */
	IRfcFieldAccessor getFieldAccessor() {
		return this.fieldAccessor;
	}

	@Override
	public ValueType getValueType() {
		return this.valueType;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public boolean hasAlternativeName() {
		// No alternative name is kept, so getAlternativeName returns null.
		return false;
	}

	@Override
	public String getAlternativeName() {
		return null;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public int getFieldLength() {
		// Reports zero for every field; no length is read from the RFC metadata.
		return 0;
	}

}
