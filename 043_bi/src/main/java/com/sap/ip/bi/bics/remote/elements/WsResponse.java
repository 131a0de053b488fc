/*
 * Abstract serializable base for responses that gives every subclass an exception slot, which
 * stays null unless it is set.
 */
package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

public abstract class WsResponse implements Serializable
{
	private WsException exception;

	public WsException getException()
	{
		return exception;
	}

	public void setException(WsException exception)
	{
		this.exception = exception;
	}
}
