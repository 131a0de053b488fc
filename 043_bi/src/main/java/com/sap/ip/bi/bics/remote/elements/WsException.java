/*
 * Carries an error back to the caller as response data rather than as a thrown exception. It holds
 * three strings that stay null until their setters run, and toString prints all three together,
 * nulls included.
 */
package com.sap.ip.bi.bics.remote.elements;

import java.io.Serializable;

/**
 * Error handed back in a response instead of being thrown; the error type is one of IErrorType.
 */
public class WsException implements Serializable
{
	private String errorType;
	private String text;
	private String url;

	public String getErrorType()
	{
		return errorType;
	}

	public void setErrorType(String errorType)
	{
		this.errorType = errorType;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String toString()
	{
		return "WsException: errorType=" + errorType + ", text=" + text + ", url=" + url;
	}
}
