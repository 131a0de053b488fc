package com.sap.ip.bi.alv;

/**
 * Exception thrown by the ALV Creation Framework.
 *
 */

public final class AlvCreationException extends RuntimeException {
	/**
	 * Creates the exception with the given message.
	 * 
	 * @param text the message
	 */
	public AlvCreationException(String text) {
		// Unchecked, so callers need neither declare nor catch it.
		super(text);
	}
}
