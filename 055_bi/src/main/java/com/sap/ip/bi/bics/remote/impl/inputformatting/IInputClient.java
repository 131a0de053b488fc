package com.sap.ip.bi.bics.remote.impl.inputformatting;

/**
 * XCELSIUS is the only client id InputFormatterFactory handles. Any other id gets null.
 */
public interface IInputClient
	{
	/** identifier for the XLS Input Client */
	public static final int XCELSIUS = 0;
	}
