/*
 * Stores a fixed locale; null falls back to the JVM default at construction, so getLocale never
 * returns null.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import java.util.Locale;

/**
 * The connection info of a connection with a given locale.
 */
public class BIConnectionInfo implements IBIConnectionInfo {

	private final Locale locale;

	public BIConnectionInfo(Locale locale) {
		this.locale = locale != null ? locale : Locale.getDefault();
	}

	public Locale getLocale() {
		return locale;
	}
}
