/*
 * Stand-in for the platform localization API (com.sap.localization): a message key of a
 * resource accessor with its arguments, formatted with java.text.MessageFormat.
 */
package com.sap.localization;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

public class LocalizableTextFormatter implements LocalizableText {
	private final ResourceAccessor accessor;
	private final String key;
	private final Object[] args;
	private Locale locale;
	private TimeZone timeZone;
	private String fixed;

	public LocalizableTextFormatter(ResourceAccessor accessor, String key) {
		this(accessor, key, null);
	}

	public LocalizableTextFormatter(ResourceAccessor accessor, String key, Object[] args) {
		this.accessor = accessor;
		this.key = key;
		this.args = args;
	}

	public LocalizableTextFormatter(ResourceAccessor accessor, LocalizableText.Msg msg) {
		this(accessor, msg.getKey(), msg.getArgs());
	}

	public ResourceAccessor getResourceAccessor() { return accessor; }
	public String getPatternKey() { return key; }
	public Object[] getArguments() { return args; }

	public void finallyLocalize() throws LocalizationException { fixed = format(); }
	public void finallyLocalize(Locale loc) throws LocalizationException { fixed = format(loc); }
	public void finallyLocalize(TimeZone tz) throws LocalizationException { fixed = format(tz); }
	public void finallyLocalize(Locale loc, TimeZone tz) throws LocalizationException { fixed = format(loc, tz); }

	public String format() throws LocalizationException {
		return format(locale, timeZone);
	}

	public String format(Locale loc) throws LocalizationException {
		return format(loc, timeZone);
	}

	public String format(TimeZone tz) throws LocalizationException {
		return format(locale, tz);
	}

	/** MissingResourceException passes through when bundle or key are absent. */
	public String format(Locale loc, TimeZone tz) throws LocalizationException {
		if (fixed != null)
			return fixed;
		if (loc == null)
			loc = Locale.getDefault();
		String pattern = accessor.getMessageText(loc, key);
		if (args == null || args.length == 0)
			return pattern;
		try {
			MessageFormat mf = new MessageFormat(pattern, loc);
			if (tz != null) {
				java.text.Format[] formats = mf.getFormats();
				for (int i = 0; i < formats.length; i++)
					if (formats[i] instanceof java.text.DateFormat)
						((java.text.DateFormat) formats[i]).setTimeZone(tz);
			}
			return mf.format(args);
		} catch (IllegalArgumentException e) {
			throw new LocalizationException("Cannot format text " + key + " of " + accessor.getBundleName(), e);
		}
	}

	public Locale getLocale() { return locale; }
	public TimeZone getTimeZone() { return timeZone; }
	public void setLocale(Locale loc) { locale = loc; }
	public void setTimeZone(TimeZone tz) { timeZone = tz; }

	public String toString() {
		try {
			return format();
		} catch (MissingResourceException e) {
			return key;
		} catch (LocalizationException e) {
			return key;
		}
	}
}
