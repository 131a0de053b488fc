/*
 * Base exception of this package, extending BIBaseRuntimeException. Constructors that take a
 * localization class and a message key also pass one category, built once as the sub-category "KM"
 * of the base application category. Constructors that take only text or a cause pass no category.
 */
package com.sap.ip.bi.km.base;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

public class BIKmBaseException extends BIBaseRuntimeException {

	private static final long serialVersionUID = 4723437894184634890L;

	/**
	 * The static block below assigns it at class load, before any constructor can run, and all
	 * four key-based constructors share it.
	 */
	private static CategoryName CATEGORY;

	static {
		CATEGORY = CategoryName.create(
				CategoryName.CATEGORY_BASE_APPLICATION_BI, "KM");
	}

	/**
	 * Passes an empty text rather than null.
	 */
	public BIKmBaseException() {
		super("");
	}

	public BIKmBaseException(String text) {
		super(text);
	}

	public BIKmBaseException(String text, Throwable cause) {
		super(text, cause);
	}

	public BIKmBaseException(Throwable cause) {
		super(cause);
	}

	public BIKmBaseException(Class classForExceptionAndLocalization,
			String key) {
		super(classForExceptionAndLocalization, key, CATEGORY);
	}

	public BIKmBaseException(Class classForExceptionAndLocalization,
			String key, Object arguments[]) {
		super(classForExceptionAndLocalization, key, arguments, CATEGORY);
	}

	public BIKmBaseException(Class classForExceptionAndLocalization,
			String key, Throwable cause) {
		super(classForExceptionAndLocalization, key, cause, CATEGORY);
	}

	public BIKmBaseException(Class classForExceptionAndLocalization,
			String key, Object arguments[], Throwable cause) {
		super(classForExceptionAndLocalization, key, arguments, cause, CATEGORY);
	}

}
