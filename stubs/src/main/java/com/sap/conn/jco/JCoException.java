/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): error of a call or of the connection, with its group and key.
 */
package com.sap.conn.jco;

public class JCoException extends Exception {

	public static final int JCO_ERROR_COMMUNICATION = 102;
	public static final int JCO_ERROR_ABAP_EXCEPTION = 104;
	public static final int JCO_ERROR_CONFIGURATION = 111;
	public static final int JCO_ERROR_FUNCTION_NOT_FOUND = 123;
	public static final int JCO_ERROR_SYSTEM_FAILURE = 121;

	private final int group;
	private final String key;

	public JCoException(int group, String key, String message) {
		super(message);
		this.group = group;
		this.key = key;
	}

	public int getGroup() { return group; }

	public String getKey() { return key; }
}
