/*
 * Holds a query cube variable's rowset fields. Numeric fields are kept as typed fields and also
 * written as decimal text into the attribute store. Text fields go only to the attribute store,
 * and the default values go only to fields. The constructor sets both the name and VARIABLE_NAME.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;

/**
 * A variable of a query cube (a row of the SAP_VARIABLES rowset).
 */
public class BISAPVariableObject extends OlapSchemaObject {

	/**
	 * The numeric fields are zero until their setters run, so their getters return 0 until then.
	 */
	private int variableOrdinal;
	private short variableType;
	private long characterMaximumLength;
	private int variableProcessingType;
	private int variableSelectionType;
	private int variableEntryType;
	private BIVariant defaultLow = null;
	private BIVariant defaultHigh = null;

	public BISAPVariableObject(String catalogName, String schemaName, String cubeName, String variableName) {
		super(catalogName, schemaName, cubeName);
		setAttribute("VARIABLE_NAME", variableName);
		setName(variableName);
	}

	public String getVariableName() {
		return getAttribute("VARIABLE_NAME");
	}

	/**
	 * The GUID is stored under the key VARIABLE_UID.
	 */
	public void setVariableGUID(String guid) {
		setAttribute("VARIABLE_UID", guid);
	}

	public void setVariableCaption(String caption) {
		setAttribute("VARIABLE_CAPTION", caption);
	}

	public int getVariableOrdinal() {
		return variableOrdinal;
	}

	public void setVariableOrdinal(int variableOrdinal) {
		// The field and the attribute are written together so the getter and the attribute store
		// agree: setVariableOrdinal(3) stores 3 and "3".
		this.variableOrdinal = variableOrdinal;
		setAttribute("VARIABLE_ORDINAL", String.valueOf(variableOrdinal));
	}

	public short getVariableType() {
		return variableType;
	}

	public void setVariableType(short variableType) {
		this.variableType = variableType;
		setAttribute("VARIABLE_TYPE", String.valueOf(variableType));
	}

	public void setDataType(String dataType) {
		setAttribute("DATA_TYPE", dataType);
	}

	public long getCharacterMaximumLength() {
		return characterMaximumLength;
	}

	/**
	 * The long is stored as decimal text, so 60 becomes "60".
	 */
	public void setCharacterMaximumLength(long characterMaximumLength) {
		this.characterMaximumLength = characterMaximumLength;
		setAttribute("CHARACTER_MAXIMUM_LENGTH", String.valueOf(characterMaximumLength));
	}

	public int getVariableProcessingType() {
		return variableProcessingType;
	}

	public void setVariableProcessingType(int variableProcessingType) {
		this.variableProcessingType = variableProcessingType;
		setAttribute("VARIABLE_PROCESSING_TYPE", String.valueOf(variableProcessingType));
	}

	public int getVariableSelectionType() {
		return variableSelectionType;
	}

	public void setVariableSelectionType(int variableSelectionType) {
		this.variableSelectionType = variableSelectionType;
		setAttribute("VARIABLE_SELECTION_TYPE", String.valueOf(variableSelectionType));
	}

	public int getVariableEntryType() {
		return variableEntryType;
	}

	public void setVariableEntryType(int variableEntryType) {
		this.variableEntryType = variableEntryType;
		setAttribute("VARIABLE_ENTRY_TYPE", String.valueOf(variableEntryType));
	}

	public void setReferenceDimension(String referenceDimension) {
		setAttribute("REFERENCE_DIMENSION", referenceDimension);
	}

	public void setReferenceHierarchy(String referenceHierarchy) {
		setAttribute("REFERENCE_HIERARCHY", referenceHierarchy);
	}

	public BIVariant getDefaultLow() {
		return defaultLow;
	}

	/**
	 * The default values are held only as BIVariant fields and never reach the attribute store;
	 * their captions are stored there separately through the caption setters.
	 */
	public void setDefaultLow(BIVariant defaultLow) {
		this.defaultLow = defaultLow;
	}

	public BIVariant getDefaultHigh() {
		return defaultHigh;
	}

	public void setDefaultHigh(BIVariant defaultHigh) {
		this.defaultHigh = defaultHigh;
	}

	public void setDefaultLowCap(String caption) {
		setAttribute("DEFAULT_LOW_CAPTION", caption);
	}

	public void setDefaultHighCap(String caption) {
		setAttribute("DEFAULT_HIGH_CAPTION", caption);
	}

	public String toString() {
		// The cube key followed by the bracketed variable name, such as a key ending ".[VAR1]".
		return cubeKey() + ".[" + getVariableName() + "]";
	}
}
