/*
 * Stand-in for the platform logging API (com.sap.tc.logging): a log writing to System.err.
 */
package com.sap.tc.logging;

public class ConsoleLog extends StreamLog {
	public ConsoleLog() {
		super(System.err);
	}

	public ConsoleLog(Formatter formatter) {
		super(System.err, formatter);
	}
}
