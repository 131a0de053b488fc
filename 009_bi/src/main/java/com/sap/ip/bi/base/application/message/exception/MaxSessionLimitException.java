package com.sap.ip.bi.base.application.message.exception;

import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

/**
 * Signals a session limit. excType is expected to be GLOBAL or USER, but it is not checked.
 */
public class MaxSessionLimitException extends BIBaseRuntimeException {

	private static final long serialVersionUID = -4139254675934687611L;

	public final static String GLOBAL = "GLOBAL";
	public final static String USER = "USER";

	private final IApplicationUser user;
	private final String excType;

	/**
	 * Constructor to set the user and Maximum log in to the system.
	 *
	 * @param user information of the user who as tried to log to the system.
	 * @param excType Exception type, GLOBAL or USER
	 */
	public MaxSessionLimitException(IApplicationUser user, String excType) {
		// The type is embedded in the message, e.g. "Max Sessions Limit (USER)". A null type
		// prints as "null".
		super("Max Sessions Limit (" + excType + ")");
		this.user = user;
		this.excType = excType;
	}

	/**
	 * Method to get the information of the user.
	 *
	 * @return Information of the user
	 */
	public IApplicationUser getUser() {
		return user;
	}

	/**
	 * Method to get the exception type.
	 *
	 * @return GLOBAL or USER
	 */
	public String getExceptionType() {
		return excType;
	}
}
