/*
 * Turns a logon language string into a Locale.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.util.Locale;

/**
 * The locale of a logon language: an ISO language code ("EN", "de",
 * "pt_BR"); none gives the default locale.
 */
public class BILogonLanguage {

	private BILogonLanguage() {
	}

	public static Locale getLocale(String language) {
		if (language == null || language.trim().length() == 0)
			return Locale.getDefault();
		// Splits on underscore or hyphen; for example " pt-br " gives language "pt" and country
		// "BR", and "EN" gives language "en". Parts past the second are dropped.
		String[] parts = language.trim().split("[_-]");
		return parts.length > 1 ? new Locale(parts[0].toLowerCase(), parts[1].toUpperCase())
				: new Locale(parts[0].toLowerCase());
	}
}
