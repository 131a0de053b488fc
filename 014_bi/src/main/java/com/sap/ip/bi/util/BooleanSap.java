package com.sap.ip.bi.util;

/**
 * The Class BooleanSap.
 */
public class BooleanSap {

	/**
	 * Gets the boolean.
	 *
	 * @param parameter the parameter
	 * @return the boolean
	 */
	public static boolean getBoolean(final String parameter) {
		// "X" in any case means true and an empty string means false. Anything else goes to
		// Boolean.parseBoolean. The parameter must not be null.
		if ("X".equalsIgnoreCase(parameter)) {
			return true;
		}
		if (parameter.length() == 0) {
			return false;
		}
		return Boolean.parseBoolean(parameter);
	}
}
