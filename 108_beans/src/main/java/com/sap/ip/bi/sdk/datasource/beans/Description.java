package com.sap.ip.bi.sdk.datasource.beans;

// a class that stores information about a given field.
// It is used as temporary container to pass field
// properties around.

public final class Description {

	private final String infoObjName;
	private final String name;
	private final String datatype;
	private final int length;
	private final int decimals;
	private boolean useInitialValue;

	/*
  	 * Creates a new Description object with the given parameter
     *      values.
     * 
     * @param infoObjectName the name of the InfoObject of this <code>Field</code>
     * @param fieldName the name of this <code>Field</code>
     * @param length  the length of this <code>Field</code>
     * @param dataType the data type of this <code>Field</code>
     * @param decimals the number of decimals for this <code>Field</code>
     * @param initialValueFlag the initial value flag for this <code>Field</code>
     *
  	 */
	public Description(String infoObjectName, String fieldName,
			int length, String dataType,int decimals,String initialValueFlag) {
		infoObjName = infoObjectName;
		name = fieldName;
		datatype = dataType;
		this.length = length;
		this.decimals = decimals;
		// The String overload sets the flag: "X" in any case gives false, and any other value
		// gives true. A null flag throws NullPointerException here.
		setUseInitialValue(initialValueFlag);
	}

	/*
     * Creates a new Description object with default initial value flag
     * @see com.sap.ip.bi.sdk.datasource.beans.Description#Description(String,String,int,String,int,String)
     */
	public Description(String infoObjectName, String fieldName,
			int length, String dataType,int decimals) {
		// The default "X" makes useInitialValue start as false.
		this(infoObjectName, fieldName, length, dataType, decimals, "X");
	}

	/**
     * Retrieves the name of this <code>Description</code>.
     *
     * @return the name of this <code>Description</code>
     */
	public final String getName() {
		return this.name;
	}

	/**
     * Retrieves the data type of this <code>Description</code>.
     *
     * @return the data type of this <code>Description</code>
     */
	public final String getDatatype() {
		return this.datatype;
	}

	/**
     * Retrieves the length of this <code>Description</code>.
     *
     * @return the length of this <code>Description</code>
     */
	public final int getLength() {
		return this.length;
	}

	/**
     * Retrieves the number of decimals of this <code>Description</code>.
     *
     * @return the number of decimals of this <code>Description</code>
     */
	public final int getDecimals() {
		return this.decimals;
	}

	/**
     * Retrieves the InfoObject name of this <code>Description</code>.
     *
     * @return the InfoObject name of this <code>Description</code>
     */
	public final String getInfoObjName() {
		return this.infoObjName;
	}

	/**
     * Retrieves the use initial value flag of this <code>Description</code>.
     *
     * @return the use initial value flag of this <code>Description</code>
     */
	public final boolean isUseInitialValue() {
		return this.useInitialValue;
	}

	/**
     * Sets the SAP initial value use of this <code>Description</code>.
     *
     * @param flag
     */
	public final void setUseInitialValue(String flag) {
		// The flag is inverted: "X" or "x" means false and everything else means true. A null flag
		// throws NullPointerException from equalsIgnoreCase.
		this.useInitialValue = !(flag.equalsIgnoreCase("X"));
	}

	/**
     * Sets the UDCONNECT initial value use of this <code>Description</code>.
     *
     * @param b
     */
	public final void setUseInitialValue(boolean b) {
		// Stores the value as given, without the "X" inversion of the String overload.
		this.useInitialValue = b;
	}

	/**
     * Converts this <code>Description</code> to a string for logging
     *
     * @return The string representation of this <code>Description</code>.
     */
	public final String toString() {
		// Example output: "infoObjName:A,name:B,datatype:C,length:10,decimals:2,initValue:false".
		StringBuffer sb = new StringBuffer();

		sb.append("infoObjName:").append(infoObjName).append(",");
		sb.append("name:").append(name).append(",");
		sb.append("datatype:").append(datatype).append(",");
		sb.append("length:").append(length).append(",");
		sb.append("decimals:").append(decimals).append(",");
		sb.append("initValue:").append(useInitialValue);

		return sb.toString();
	}
}
