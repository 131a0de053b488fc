/*
 * Unchecked exception for rejected value-set entries; its pattern constructors build the message
 * with MessageFormat.
 */
package com.sap.typeservices;

import java.text.MessageFormat;

public class SimpleValueSetException extends RuntimeException {
	
	private static final long serialVersionUID = -554247776749117365L;

	public SimpleValueSetException() {
	}

	public SimpleValueSetException(String message) {
		super(message);
	}
	
	/**
	 * Example: the pattern "argument must be of class {0}" with String.class yields "argument must
	 * be of class class java.lang.String". Single quotes in a pattern act as MessageFormat
	 * escapes.
	 */
	public SimpleValueSetException(String pattern, Object param) {
		super(MessageFormat.format(pattern, param));
	}

	public SimpleValueSetException(String pattern, Object param1, Object param2) {
		super(MessageFormat.format(pattern, param1, param2));
	}
	
	public SimpleValueSetException(Throwable cause) {
		super(cause);
	}
}
