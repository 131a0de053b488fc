/*
 * Unchecked exception for the file resource layer; every constructor except the cause-only one
 * hands this class, a message key, optional arguments and an optional root cause to the base
 * exception.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.exceptions;

import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BicsResourceFileRuntimeException extends BicsBaseRuntimeException {

	private static final long serialVersionUID = -2788790015864919134L;

	public BicsResourceFileRuntimeException(String key) {
		super(BicsResourceFileRuntimeException.class, key);
	}

	public BicsResourceFileRuntimeException(String key, Object... arguments) {
		super(BicsResourceFileRuntimeException.class, key, arguments);
	}

	public BicsResourceFileRuntimeException(String key, Object[] arguments, Throwable rootCause) {
		super(BicsResourceFileRuntimeException.class, key, arguments, rootCause);
	}

	public BicsResourceFileRuntimeException(String key, Throwable rootCause) {
		super(BicsResourceFileRuntimeException.class, key, rootCause);
	}

	/**
	 * Only this constructor passes neither class nor key, just the cause.
	 */
	public BicsResourceFileRuntimeException(Throwable rootCause) {
		super(rootCause);
	}
}
