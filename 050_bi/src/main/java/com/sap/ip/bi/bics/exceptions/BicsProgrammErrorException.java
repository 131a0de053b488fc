/*
 * Unchecked exception with four constructors that mirror those of BIBaseRuntimeException. The
 * no-argument form supplies a fixed default message, and the others pass the text and root cause
 * straight through.
 */
package com.sap.ip.bi.bics.exceptions;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

/**
 * Signals a programming error inside the BI Consumer Services: a state or value that the code
 * does not expect. The text is a plain message for the developer, not a message key.
 */
public class BicsProgrammErrorException extends BIBaseRuntimeException {

	private static final long serialVersionUID = 3417095328617392521L;

	public BicsProgrammErrorException() {
		super("Programming error in the BI Consumer Services");
	}

	public BicsProgrammErrorException(String text) {
		super(text);
	}

	public BicsProgrammErrorException(Throwable rootCause) {
		super(rootCause);
	}

	public BicsProgrammErrorException(String text, Throwable rootCause) {
		super(text, rootCause);
	}
}
