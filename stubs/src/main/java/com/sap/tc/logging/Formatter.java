/*
 * Stand-in for the platform logging API (com.sap.tc.logging): turns a record into text.
 */
package com.sap.tc.logging;

public abstract class Formatter {
	public abstract String format(LogRecord record);
}
