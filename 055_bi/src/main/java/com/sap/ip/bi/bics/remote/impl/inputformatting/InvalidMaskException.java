package com.sap.ip.bi.bics.remote.impl.inputformatting;

import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteNoBugException;

/** exception thrown if an invalid date format mask is passed */
public class InvalidMaskException extends BicsRemoteNoBugException
	{
	/**
	 * builds instance of InvalidMaskException
	 *
	 * @param messageKey message Key
	 * @param messageValues message values
	 */
	public InvalidMaskException(String messageKey, String[] messageValues)
		{
		super(messageKey, messageValues, false);
		}

	/**
	 * {@inheritDoc}
	 */
	public String getErrorType()
		{
		// Every mask error reports this same fixed type, whichever message key it carries.
		return "CONTEXT_DISRUPTED";
		}

	}
