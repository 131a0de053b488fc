/*
 * Runtime exception for the BW resource layer. Each constructor passes this class, a message key
 * and any message arguments or cause to the base runtime exception, except the cause-only one.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions;

import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BicsResourceBwRuntimeException extends BicsBaseRuntimeException {

	private static final long serialVersionUID = -533160750396661186L;

	public BicsResourceBwRuntimeException(String messageKey, Object[] args) {
		super(BicsResourceBwRuntimeException.class, messageKey, args);
	}

	public BicsResourceBwRuntimeException(String messageKey, Object[] args, Throwable e) {
		super(BicsResourceBwRuntimeException.class, messageKey, args, e);
	}

	public BicsResourceBwRuntimeException(String messageKey, Throwable rootCause) {
		super(BicsResourceBwRuntimeException.class, messageKey, rootCause);
	}

	public BicsResourceBwRuntimeException(String messageKey) {
		super(BicsResourceBwRuntimeException.class, messageKey);
	}

	/**
	 * Hands only the root cause to the base class, so no message key is supplied.
	 */
	public BicsResourceBwRuntimeException(Throwable rootCause) {
		super(rootCause);
	}

}
