package com.sap.ip.bi.util;

/**
 * The Class CheckTechNames.
 */
public class CheckTechNames {

	/** The Constant MAX_TECHNAME_LENGTH. */
	public static final int MAX_TECHNAME_LENGTH = 30;
	
	/**
	 * Instantiates a new check tech names.
	 */
	private CheckTechNames() {
		super();
	}
	
	/**
	 * Standard check for BW technical names.
	 * @param techName the tech name
	 * @return true, if successful
	 */
	public static final boolean check(final String techName) {
		
		// techName must not be null.
		final char[] chars = techName.toCharArray();
		if ((chars.length == 0) || (chars.length > MAX_TECHNAME_LENGTH)) {
			return false;
		}
		for (char c : chars) {
			// Only uppercase A to Z, digits, underscore and slash pass. Lowercase letters fail.
			// The length must be 1 to 30.
			if ((c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_' && c != '/') {
				return false;
			}
		}
		return true;
	}

}
