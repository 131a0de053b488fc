/*
 * Type-safe property names: each instance wraps the key string that toString returns. PASSWORD's
 * key is PASSWD, not its field name, so look keys up through toString.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

/**
 * Names of connection properties that all SDK connectors read; each connector
 * adds its own in a subclass.
 */
public class BIConnectionConstants {

	public static final BIConnectionConstants USERNAME = new BIConnectionConstants("USERNAME");
	public static final BIConnectionConstants PASSWORD = new BIConnectionConstants("PASSWD");
	public static final BIConnectionConstants LANGUAGE = new BIConnectionConstants("LANGUAGE");

	private final String name;

	protected BIConnectionConstants(String name) {
		this.name = name;
	}

	/** The property name. */
	public String toString() {
		return name;
	}
}
