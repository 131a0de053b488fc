package com.sap.ip.bi.alv.configuration.impl;

/**
 * Exception class. It is thrown in case wrong parameters are provided by user in the API.
 */
public final class AlvConfigurationException extends RuntimeException {

	/**
	 * Constructs exception object.
	 * 
	 * @param text
	 *            Exception message text.
	 */
	public AlvConfigurationException(String text) {
		// Unchecked, so API methods can throw it without declaring it.
		super(text);
	}
}
