/*
 * Unchecked exception for BAE processing errors that carries a message key from the constants
 * below, optional message arguments and an optional root cause. Every constructor reports under
 * BicsBaseRuntimeException.CATEGORY_BICS with this class as the message owner. Subclasses such as
 * the result-set error pass one of these keys to the key-only constructor.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BAERuntimeException extends BIBaseRuntimeException {

	private static final long serialVersionUID = 1L;

	/** Category for bics exceptions */
	public static final CategoryName CATEGORY_BICS = CategoryName.create(CATEGORY_BASE_APPLICATION_BI, "BI Consumer Services");

	/**
	 * Message keys handed to the constructors, each equal to its own constant name.
	 */
	public static final String READ_INDICES = "READ_INDICES";
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
	public static final String CUBE_CHILDREN = "CUBE_CHILDREN";
	public static final String NOT_CONDITION_ERROR = "NOT_CONDITION_ERROR";
	public static final String KEYFIGURE_STRUCTURE = "KEYFIGURE_STRUCTURE";
	public static final String SQL = "SQL";
	public static final String SQL_RESULTSET_ERROR = "SQL_RESULTSET_ERROR";
	public static final String SQL_INFO = "SQL_INFO";
	public static final String NO_FACETTES = "NO_FACETTES";
	public static final String NO_KF_STRUCTURE = "NO_KF_STRUCTURE";
	public static final String UNSUPPORTED_AGGR_TYPE = "UNSUPPORTED_AGGR_TYPE";
	public static final String TUPLE_ELEMENT_ERROR = "TUPLE_ELEMENT_ERROR";
	public static final String SERVER_VERSION_ERROR = "SERVER_VERSION_ERROR";
	public static final String INCOMPATIBLE_SERVER_VERSION = "INCOMPATIBLE_SERVER_VERSION";

	public BAERuntimeException(String key) {

		super(BAERuntimeException.class, key, BicsBaseRuntimeException.CATEGORY_BICS);

	}

	public BAERuntimeException(String key, Object[] arguments) {

		super(BAERuntimeException.class, key, arguments, BicsBaseRuntimeException.CATEGORY_BICS);

	}

	public BAERuntimeException(String key, Throwable rootCause) {

		super(BAERuntimeException.class, key, rootCause, BicsBaseRuntimeException.CATEGORY_BICS);

	}

	/**
	 * The most complete form, taking key, arguments and cause together. The other constructors
	 * supply whichever of these three parts they have.
	 */
	public BAERuntimeException(String key, Object[] arguments, Throwable rootCause) {

		super(BAERuntimeException.class, key, arguments, rootCause, BicsBaseRuntimeException.CATEGORY_BICS);
	}

	/**
	 * Wraps any cause under UNKNOWN_ERROR with the cause's localized message as the single
	 * argument. rootCause must not be null, because its message is read before the call delegates.
	 */
	public BAERuntimeException(Throwable rootCause) {
		this(UNKNOWN_ERROR, new Object[] { rootCause.getLocalizedMessage() }, rootCause);
	}

}
