package com.sap.ip.bi.bics.dataaccess.resource.impl.dll;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

class DllRelationalProviderField implements IField {

	private final ValueType valueType;

	private final String name;

	private final String text;

	/**
	 * This is -1 until getResultSet assigns the field's position. Reading a value before then
	 * indexes -1 and throws.
	 */
	private int resultRecordIndex;

	DllRelationalProviderField(String name, String text, ValueType valueType) {
		this.name = name;
		this.text = text;
		this.valueType = valueType;
		resultRecordIndex = -1;
	}

	void setResultRecordIndex(int resultRecordIndex) {
		this.resultRecordIndex = resultRecordIndex;
	}

	int getResultRecordIndex() {
		return resultRecordIndex;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IField#getValueType()
	 */
	public ValueType getValueType() {
		return valueType;
	}

	/** 
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.IField#getFieldLength()
	 */
	public int getFieldLength() {
		// The length is always reported as 0.
		return 0;
	}

	/**
	 * @see com.sap.ip.bi.base.application.base.IObject#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see com.sap.ip.bi.base.application.base.IObject#hasAlternativeName()
	 */
	public boolean hasAlternativeName() {
		return false;
	}

	/**
	 * @see com.sap.ip.bi.base.application.base.IObject#getAlternativeName()
	 */
	public String getAlternativeName() {
		return null;
	}

	/**
	 * @see com.sap.ip.bi.base.application.base.IObject#getText()
	 */
	public String getText() {
		return text;
	}

}
