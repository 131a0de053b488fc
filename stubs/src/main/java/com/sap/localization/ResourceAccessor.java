/*
 * Stand-in for the platform localization API (com.sap.localization): reads message texts
 * from the resource bundle named at construction (java.util.ResourceBundle, loaded by the
 * class loader of the concrete accessor class).
 */
package com.sap.localization;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceAccessor implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String bundleName;

	public ResourceAccessor(String bundleName) {
		this.bundleName = bundleName;
	}

	public String getBundleName() {
		return bundleName;
	}

	public ResourceBundle getResourceBundle(Locale loc) throws MissingResourceException {
		ClassLoader cl = getClass().getClassLoader();
		return ResourceBundle.getBundle(bundleName, loc == null ? Locale.getDefault() : loc,
				cl == null ? ClassLoader.getSystemClassLoader() : cl);
	}

	/** The pattern under key for loc; MissingResourceException if bundle or key are absent. */
	public String getMessageText(Locale loc, String key) throws MissingResourceException {
		return getResourceBundle(loc).getString(key);
	}

	public String getMessageText(Locale loc, String key, Object[] args) throws MissingResourceException {
		String pattern = getMessageText(loc, key);
		if (args == null || args.length == 0)
			return pattern;
		return new MessageFormat(pattern, loc == null ? Locale.getDefault() : loc).format(args);
	}
}
