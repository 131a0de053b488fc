/*
 * Stand-in for the platform localization API (com.sap.localization): a text that is
 * formatted for a locale and time zone when it is read.
 */
package com.sap.localization;

import java.util.Locale;
import java.util.TimeZone;

public interface LocalizableText {
	/** A message key with its arguments. */
	public static class Msg {
		private final String key;
		private final Object[] args;

		public Msg(String key) {
			this(key, null);
		}

		public Msg(String key, Object[] args) {
			this.key = key;
			this.args = args;
		}

		public String getKey() { return key; }
		public Object[] getArgs() { return args; }
	}

	void finallyLocalize() throws LocalizationException;
	void finallyLocalize(Locale loc) throws LocalizationException;
	void finallyLocalize(TimeZone tz) throws LocalizationException;
	void finallyLocalize(Locale loc, TimeZone tz) throws LocalizationException;
	String format() throws LocalizationException;
	String format(Locale loc) throws LocalizationException;
	String format(TimeZone tz) throws LocalizationException;
	String format(Locale loc, TimeZone tz) throws LocalizationException;
	Locale getLocale();
	TimeZone getTimeZone();
	void setLocale(Locale loc);
	void setTimeZone(TimeZone tz);
}
