/*
 * Checked connection failure of the BAE data access layer, built on ConnectionException with this
 * class as the message owner and one of the keys below as the message key. The two constructors
 * that take a root cause also pass the BICS category from BicsBaseRuntimeException. The other two
 * leave the category to the superclass.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class BAEConnectionException extends ConnectionException {

	/** UID */
	private static final long serialVersionUID = -8930157730801328957L;

	public final static String NO_BAE_URL = "NO_BAE_URL";

	public final static String CONNECTION_ERROR = "BAE_CONNECTION_ERROR";

	public final static String CONNECTION_EXCEPTION = "BAE_CONNECTION_EXCEPTION";

	public final static String CONNECTION_CLOSING = "BAE_CONNECTION_CLOSING";

	public final static String NO_USERNAME = "NO_USERNAME";

	public final static String NO_PASSWORD = "NO_PASSWORD";

	/**
	 * Only the key identifies the failure here, with no message arguments and no cause.
	 */
	public BAEConnectionException(String key) {

		super(BAEConnectionException.class, key);

	}

	public BAEConnectionException(String key, Object[] arguments) {

		super(BAEConnectionException.class, key, arguments);

	}

	public BAEConnectionException(String key, Throwable rootCause) {

		super(BAEConnectionException.class, key, rootCause, BicsBaseRuntimeException.CATEGORY_BICS);

	}

	public BAEConnectionException(String key, Object[] arguments, Throwable rootCause) {

		super(BAEConnectionException.class, key, arguments, rootCause, BicsBaseRuntimeException.CATEGORY_BICS);

	}

}
