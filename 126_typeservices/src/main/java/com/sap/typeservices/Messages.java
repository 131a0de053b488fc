/*
 * Static lookup of message texts from one bundle that is loaded at class initialization.
 */
package com.sap.typeservices;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the type services' messages, read from the bundle
 * <code>com/sap/typeservices/messages.properties</code>.
 */
public final class Messages {

	private static final String BUNDLE_NAME = "com.sap.typeservices.messages"; //$NON-NLS-1$

	/**
	 * If the bundle cannot be found, getBundle throws here and the class fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * A key that the bundle lacks comes back as <code>!key!</code>.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// For example, a missing key ERR_X yields !ERR_X!, so gaps show up in the text instead
			// of throwing.
			return '!' + key + '!';
		}
	}

	private Messages() {}
}
