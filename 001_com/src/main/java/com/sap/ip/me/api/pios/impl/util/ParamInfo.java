package com.sap.ip.me.api.pios.impl.util;

/**
 * Used to print trace and debug files.
 */
public class ParamInfo {
	private String name = null;
	private String value = null;
	
	/**
	 * constructor
	 * @param name parameter name
	 * @param value parameter value
	 */
	public ParamInfo(String name, String value) {
		// Stored as given, so getName and getValue may return null.
		this.name = name;
		this.value = value;
	}

	/**
	 * constructor
	 * @param name parameter name
	 * @param value parameter value
	 */
	public ParamInfo(String name, int value) {
		this.name = name;
		// Primitives keep their String.valueOf text. For example, 42 becomes "42" and true becomes
		// "true".
		this.value = String.valueOf(value);
	}

	/**
	 * constructor
	 * @param name parameter name
	 * @param value parameter value
	 */
	public ParamInfo(String name, long value) {
		this.name = name;
		this.value = String.valueOf(value);
	}

	/**
	 * constructor
	 * @param name parameter name
	 * @param value parameter value
	 */
	public ParamInfo(String name, float value) {
		this.name = name;
		this.value = String.valueOf(value);
	}

	/**
	 * constructor
	 * @param name parameter name
	 * @param value parameter value
	 */
	public ParamInfo(String name, boolean value) {
		this.name = name;
		this.value = String.valueOf(value);
	}
	
	/**
	 * constructor
	 * @param name parameter name
	 * @param valueObject parameter value
	 */
	public ParamInfo(String name, Object valueObject) {
		this.name = name;
		// valueObject must not be null. A String argument resolves to the String constructor,
		// which accepts null.
		this.value = valueObject.toString();
	}
	
	/**
	 * gets the parameter name
	 * @return string with parameter name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * gets the parameter value
	 * @return string with parameter value
	 */
	public String getValue() {
		return this.value;
	}
}
