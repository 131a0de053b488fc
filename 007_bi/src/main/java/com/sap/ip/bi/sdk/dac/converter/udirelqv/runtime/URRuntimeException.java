/*
 * Unchecked exception that wraps JDBC failures, such as a failed prepare or parameter transfer,
 * with a message and an optional cause.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

/**
 * Unchecked exception thrown on runtime errors.
 */
public class URRuntimeException extends BIBaseRuntimeException {
	private static final long serialVersionUID = 2578465292321245089L;

	public URRuntimeException(String message) {
		super(message);
	}

	public URRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
