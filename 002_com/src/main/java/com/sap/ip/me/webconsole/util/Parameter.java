package com.sap.ip.me.webconsole.util;

/*
 * Get and Set parameters while downloading
 */
public class Parameter {

	/**
	 * Static, so a value set through one Parameter is seen by all of them; starts at 20.
	 */
	private static int parameterValue = 20;

	public Parameter() {
	}

	/**
	 * Sets the value of the parameter from the request parameter VALUE
	 */
	public void set(MultipartRequestWrapper req) {
		// A missing or non-numeric VALUE throws NumberFormatException and keeps the previous
		// value.
		parameterValue = Integer.parseInt(req.getParameter("VALUE"));
	}

	/**
	 * Gets the parameter value
	 * @return Parameter value
	 */
	public int get() {
		return parameterValue;
	}

	/**
	 * Converts integer to string value
	 * @return String value
	 */
	public String int2String(int value) {
		Integer intValue = new Integer(value);
		return intValue.toString();
	}

	/**
	 * Converts string value to integer
	 * @return Integer value
	 */
	public int string2Int(String value) {
		// Null or empty gives 0; other non-numeric text throws NumberFormatException.
		if (value == null)
			return 0;
		if (value.length() < 1)
			return 0;
		return Integer.valueOf(value).intValue();
	}
}
