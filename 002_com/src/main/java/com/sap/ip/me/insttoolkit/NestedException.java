/*
 * Checked exception keeping a wrapped cause in nested, with optional message.
 */
package com.sap.ip.me.insttoolkit;

public class NestedException extends java.lang.Exception {
	
	Throwable nested;
	
	public NestedException(Throwable t) { nested = t; }
	public NestedException(String message, Throwable t) {super(message); nested = t; }

}
