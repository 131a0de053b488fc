/*
 * Subtype of BIKmBaseException with no behaviour of its own. Its constructors forward text, a
 * cause, or a localization class with message key, arguments and cause, all unchanged.
 */
package com.sap.ip.bi.km.base;

public class NotSupportedException extends BIKmBaseException {

	private static final long serialVersionUID = 6447350029279923787L;

	public NotSupportedException(String text) {
		super(text);
	}

	public NotSupportedException(Class classForExceptionAndLocalization,
			String key, Object arguments[], Throwable cause) {
		super(classForExceptionAndLocalization, key, arguments, cause);
	}

	/**
	 * The other constructors take a raw Class, but this one accepts only
	 * NotSupportedException.class or null. A key with arguments and no cause is therefore always
	 * localized against this class.
	 */
	public NotSupportedException(
			Class<NotSupportedException> classForExceptionAndLocalization,
			String key, Object arguments[]) {
		super(classForExceptionAndLocalization, key, arguments);
	}

	public NotSupportedException(Class classForExceptionAndLocalization,
			String key, Throwable cause) {
		super(classForExceptionAndLocalization, key, cause);
	}

	public NotSupportedException(Class classForExceptionAndLocalization,
			String key) {
		super(classForExceptionAndLocalization, key);
	}

	public NotSupportedException(String text, Throwable cause) {
		super(text, cause);
	}

	public NotSupportedException(Throwable cause) {
		super(cause);
	}

}
