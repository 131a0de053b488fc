/*
 * Error category names held as string constants, each equal to its own constant name, so callers
 * compare plain strings such as "BAD_REQUEST".
 */
package com.sap.ip.bi.bics.remote.elements;

public interface IErrorType
{
	public static final String QUERY_DEFINITION_MISMATCH = "QUERY_DEFINITION_MISMATCH";
	public static final String CONFIG_PROBLEM = "CONFIG_PROBLEM";
	public static final String BAD_REQUEST = "BAD_REQUEST";
	public static final String SERIOUS_BUG = "SERIOUS_BUG";
	public static final String CONTEXT_DISRUPTED = "CONTEXT_DISRUPTED";
	public static final String SESSION_TIMEOUT = "SESSION_TIMEOUT";
	public static final String UNKNOWN = "UNKNOWN";
}
