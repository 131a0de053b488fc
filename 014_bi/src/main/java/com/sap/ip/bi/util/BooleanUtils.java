package com.sap.ip.bi.util;

/**
 * The Class BooleanUtils.
 */
public final class BooleanUtils {

	/**
	 * Returns the boolean as <code>Boolean</code> instance without boxing and
	 * unboxing.
	 * 
	 * @param b
	 *            The value to convert.
	 * @return If the value is <code>true</code> then {@link Boolean#TRUE} else
	 *         {@link Boolean#FALSE} are returned.
	 * 
	 * @see Boolean#valueOf(boolean)
	 */
	public final static Boolean valueOf(final boolean b) {

		// Returns the shared constants, so no new Boolean is created.
		if (b) {
			return Boolean.TRUE;
		}

		return Boolean.FALSE;
	}

	/**
	 * Converts the boolean value to the related string value.
	 * 
	 * @param b
	 *            The boolean value to convert.
	 * @return <code>true</code> if b is <code>true</code> else returns
	 *         <code>false</code> in case b is <code>false</code>.
	 * 
	 */
	public final static String toString(final boolean b) {

		// Returns literals, matching String.valueOf(b).
		if (b) {
			return "true";
		}

		return "false";
	}

	/**
	 * Returns the boolean as <code>boolean</code> result fetched through a
	 * {@link String} input.
	 * 
	 * @param boolValue
	 *            The string value to be converted.
	 * @return <code>true</code> in case the string equals "true" else
	 *         <code>false</code>.
	 */
	public final static boolean booleanValue(final String boolValue) {

		if (boolValue == null) {
			// invalid case
			return false;
		}

		// Case-sensitive, so "TRUE" and "True" give false, unlike Boolean.parseBoolean.
		if ("true".equals(boolValue)) {
			return true;
		}

		return false;
	}

	/**
	 * Pre-tests the input string to be equal to "true" or "false".
	 * 
	 * @param boolValue
	 *            The string to be checked.
	 * @return <code>true</code> in case the input string is equal with true or
	 *         false else <code>false</code> if the boolValue is null or any
	 *         different input.
	 */
	public final static boolean isBoolean(final String boolValue) {

		if (boolValue == null) {
			// invalid case
			return false;
		}

		// Also case-sensitive. Only the exact lowercase words pass, so isBoolean("TRUE") is false.
		if ("true".equals(boolValue)) {
			return true;
		}

		if ("false".equals(boolValue)) {
			return true;
		}

		return false;
	}

}
