/*
 * Connection exception for resource access. Each constructor passes the class, the message key
 * and, where given, the message arguments and root cause unchanged to ConnectionException.
 */
package com.sap.ip.bi.base.application.service.connection.file;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;

public class ResourceConnectionException extends ConnectionException {

	private static final long serialVersionUID = 7184443227646263687L;

	/**
	 * Fullest form; the other three constructors leave out the arguments, the root cause, or both.
	 */
	public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Object[] arguments, Throwable rootCause) {
		super(classForExceptionAndLocalization, key, arguments, rootCause);
	}

	public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Object[] arguments) {
		super(classForExceptionAndLocalization, key, arguments);
	}

	public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key, Throwable rootCause) {
		super(classForExceptionAndLocalization, key, rootCause);
	}

	public ResourceConnectionException(Class<?> classForExceptionAndLocalization, String key) {
		super(classForExceptionAndLocalization, key);
	}

}
