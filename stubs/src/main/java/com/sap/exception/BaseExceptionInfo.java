/*
 * Stand-in for the platform exception API (com.sap.exception): the state an IBaseException
 * delegates to: the localizable text, the cause, and where log() writes to.
 */
package com.sap.exception;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

public class BaseExceptionInfo {
	private final Location location;
	private final LocalizableText text;
	private final Throwable owner;
	private Throwable cause;
	private Category category = Category.APPLICATIONS;
	private int severity = Severity.ERROR;
	private Location logLocation;

	public BaseExceptionInfo(Location location, LocalizableText text, Throwable owner, Throwable cause) {
		this.location = location;
		this.text = text;
		this.owner = owner;
		this.cause = cause;
		this.logLocation = location;
	}

	public BaseExceptionInfo(Location location, LocalizableText text, Throwable cause) {
		this(location, text, null, cause);
	}

	public BaseExceptionInfo(Location location, ResourceAccessor accessor, String key, Throwable owner) {
		this(location, new LocalizableTextFormatter(accessor, key), owner, null);
	}

	public BaseExceptionInfo(Location location, ResourceAccessor accessor, String key, Object[] args, Throwable owner) {
		this(location, new LocalizableTextFormatter(accessor, key, args), owner, null);
	}

	public LocalizableText getLocalizableMessage() {
		return text;
	}

	public void finallyLocalize() { finallyLocalize(null, null); }
	public void finallyLocalize(Locale loc) { finallyLocalize(loc, null); }
	public void finallyLocalize(TimeZone tz) { finallyLocalize(null, tz); }

	public void finallyLocalize(Locale loc, TimeZone tz) {
		if (text == null)
			return;
		try {
			if (loc != null && tz != null)
				text.finallyLocalize(loc, tz);
			else if (loc != null)
				text.finallyLocalize(loc);
			else if (tz != null)
				text.finallyLocalize(tz);
			else
				text.finallyLocalize();
		} catch (LocalizationException e) {
			// the text stays unlocalized
		} catch (MissingResourceException e) {
			// the text stays unlocalized
		}
	}

	public String getLocalizedMessage() { return getLocalizedMessage(null, null); }
	public String getLocalizedMessage(Locale loc) { return getLocalizedMessage(loc, null); }
	public String getLocalizedMessage(TimeZone tz) { return getLocalizedMessage(null, tz); }

	/** The formatted text; where bundle or key are missing, the key and its arguments. */
	public String getLocalizedMessage(Locale loc, TimeZone tz) {
		if (text == null)
			return null;
		try {
			return text.format(loc == null ? (text.getLocale() == null ? Locale.getDefault() : text.getLocale()) : loc,
					tz == null ? (text.getTimeZone() == null ? TimeZone.getDefault() : text.getTimeZone()) : tz);
		} catch (LocalizationException e) {
			return raw();
		} catch (MissingResourceException e) {
			return raw();
		}
	}

	private String raw() {
		if (!(text instanceof LocalizableTextFormatter))
			return String.valueOf(text);
		LocalizableTextFormatter f = (LocalizableTextFormatter) text;
		StringBuffer sb = new StringBuffer(String.valueOf(f.getPatternKey()));
		Object[] args = f.getArguments();
		for (int i = 0; args != null && i < args.length; i++)
			sb.append(i == 0 ? ": " : ", ").append(args[i]);
		return sb.toString();
	}

	public String getNestedLocalizedMessage() { return getNestedLocalizedMessage(null, null); }
	public String getNestedLocalizedMessage(Locale loc) { return getNestedLocalizedMessage(loc, null); }
	public String getNestedLocalizedMessage(TimeZone tz) { return getNestedLocalizedMessage(null, tz); }

	/** This message followed by those of the causes. */
	public String getNestedLocalizedMessage(Locale loc, TimeZone tz) {
		StringBuffer sb = new StringBuffer(String.valueOf(getLocalizedMessage(loc, tz)));
		Throwable t = cause;
		if (t != null) {
			sb.append("; caused by: ");
			if (t instanceof IBaseException)
				sb.append(((IBaseException) t).getNestedLocalizedMessage(loc, tz));
			else
				sb.append(t.toString());
		}
		return sb.toString();
	}

	public String getStackTraceString() {
		if (owner == null)
			return getLocalizedMessage();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		StackTraceElement[] st = owner.getStackTrace();
		pw.println(owner.toString());
		for (int i = 0; i < st.length; i++)
			pw.println("\tat " + st[i]);
		pw.flush();
		return sw.toString();
	}

	public String getNestedStackTraceString() {
		StringBuffer sb = new StringBuffer(getStackTraceString());
		if (cause != null) {
			StringWriter sw = new StringWriter();
			cause.printStackTrace(new PrintWriter(sw));
			sb.append("Caused by: ").append(sw.toString());
		}
		return sb.toString();
	}

	public Throwable getCause() {
		return cause;
	}

	public Throwable initCause(Throwable cause) {
		if (cause == owner && owner != null)
			throw new IllegalArgumentException("Self-causation not permitted");
		this.cause = cause;
		return owner;
	}

	public void setLogSettings(Category category, int severity, Location location) {
		this.category = category;
		this.severity = severity;
		this.logLocation = location;
	}

	/** Writes the nested message to the category set (default /Applications, Error). */
	public void log() {
		Location l = logLocation != null ? logLocation : location != null ? location : Location.getRoot();
		if (category != null)
			category.logT(severity, l, getNestedLocalizedMessage());
		else
			l.logT(severity, getNestedLocalizedMessage());
	}
}
