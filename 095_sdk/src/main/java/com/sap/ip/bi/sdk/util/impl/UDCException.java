/*
 * Carries a message number next to the text; together with the fixed message class, these are the
 * three values a message table row needs.
 */
package com.sap.ip.bi.sdk.util.impl;

/**
 * An error of a remote data-source call (UD Connect): the message text and
 * number that go back to the calling system in its message table.
 */
public class UDCException extends Exception {

	private static final long serialVersionUID = 1L;

	/** The message class of the remote data-source function modules. */
	public static final String MSG_ID = "RSSDK";

	private final String msgNo;

	/**
	 * The message number is kept as given, for example "100" from BIUDCUtil.connect.
	 */
	public UDCException(String msg, String msgNo) {
		super(msg);
		this.msgNo = msgNo;
	}

	public String getMsg() {
		return getMessage();
	}

	public String getMsgNo() {
		return msgNo;
	}

	public String getMsgId() {
		return MSG_ID;
	}
}
