/*
 * Declares only getLocale. DEFAULT is built once when the class loads, so it keeps the default
 * locale of that moment.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import java.util.Locale;

/**
 * What a connection knows about its session, such as the locale of its
 * messages.
 */
public interface IBIConnectionInfo {

	/** The info of no connection: the default locale. */
	public static final IBIConnectionInfo DEFAULT = new BIConnectionInfo(Locale.getDefault());

	Locale getLocale();
}
