/*
 * Stand-in for the platform exception API (com.sap.exception): unchecked exception with a
 * localizable message (resource accessor + key + arguments, or a LocalizableText), a cause and
 * log settings; the message is formatted for the default locale when read.
 */
package com.sap.exception;

import java.util.Locale;
import java.util.TimeZone;

import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class BaseRuntimeException extends RuntimeException implements IBaseException {
	private static final long serialVersionUID = 1L;

	private final BaseExceptionInfo info;
	private final String plainMessage;

	public BaseRuntimeException() {
		this(null, (LocalizableText) null, null);
	}

	protected BaseRuntimeException(String message, Throwable cause) {
		this.plainMessage = message;
		this.info = new BaseExceptionInfo(null, null, this, cause);
	}

	public BaseRuntimeException(Throwable cause) {
		this(null, (LocalizableText) null, cause);
	}

	public BaseRuntimeException(LocalizableText text) {
		this(null, text, null);
	}

	public BaseRuntimeException(LocalizableText text, Throwable cause) {
		this(null, text, cause);
	}

	public BaseRuntimeException(Location location) {
		this(location, (LocalizableText) null, null);
	}

	public BaseRuntimeException(Location location, Throwable cause) {
		this(location, (LocalizableText) null, cause);
	}

	public BaseRuntimeException(Location location, LocalizableText text) {
		this(location, text, null);
	}

	public BaseRuntimeException(Location location, LocalizableText text, Throwable cause) {
		this.plainMessage = null;
		this.info = new BaseExceptionInfo(location, text, this, cause);
	}

	public BaseRuntimeException(Category category, int severity, Location location, LocalizableText text, Throwable cause) {
		this(location, text, cause);
		info.setLogSettings(category, severity, location);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, String key) {
		this(location, new LocalizableTextFormatter(accessor, key), null);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, String key, Throwable cause) {
		this(location, new LocalizableTextFormatter(accessor, key), cause);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, String key, Object[] args) {
		this(location, new LocalizableTextFormatter(accessor, key, args), null);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, String key, Object[] args, Throwable cause) {
		this(location, new LocalizableTextFormatter(accessor, key, args), cause);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, LocalizableText.Msg msg) {
		this(location, new LocalizableTextFormatter(accessor, msg), null);
	}

	public BaseRuntimeException(Location location, ResourceAccessor accessor, LocalizableText.Msg msg, Throwable cause) {
		this(location, new LocalizableTextFormatter(accessor, msg), cause);
	}

	/** The text without a localizable message: the plain message, else the cause's. */
	private String plainText() {
		return plainMessage != null ? plainMessage : (info.getCause() != null ? info.getCause().toString() : null);
	}

	public String getMessage() {
		if (plainMessage != null || info.getLocalizableMessage() == null)
			return plainText();
		return info.getLocalizedMessage();
	}

	public String getLocalizedMessage() { return getMessage(); }
	public LocalizableText getLocalizableMessage() { return info.getLocalizableMessage(); }
	public String getLocalizedMessage(Locale loc) { return info.getLocalizableMessage() == null ? plainText() : info.getLocalizedMessage(loc); }
	public String getLocalizedMessage(TimeZone tz) { return info.getLocalizableMessage() == null ? plainText() : info.getLocalizedMessage(tz); }
	public String getLocalizedMessage(Locale loc, TimeZone tz) { return info.getLocalizableMessage() == null ? plainText() : info.getLocalizedMessage(loc, tz); }
	public String getNestedLocalizedMessage() { return info.getNestedLocalizedMessage(); }
	public String getNestedLocalizedMessage(Locale loc) { return info.getNestedLocalizedMessage(loc); }
	public String getNestedLocalizedMessage(TimeZone tz) { return info.getNestedLocalizedMessage(tz); }
	public String getNestedLocalizedMessage(Locale loc, TimeZone tz) { return info.getNestedLocalizedMessage(loc, tz); }
	public void finallyLocalize() { info.finallyLocalize(); }
	public void finallyLocalize(Locale loc) { info.finallyLocalize(loc); }
	public void finallyLocalize(TimeZone tz) { info.finallyLocalize(tz); }
	public void finallyLocalize(Locale loc, TimeZone tz) { info.finallyLocalize(loc, tz); }
	public String getStackTraceString() { return info.getStackTraceString(); }
	public String getNestedStackTraceString() { return info.getNestedStackTraceString(); }

	public String getSystemStackTraceString() {
		java.io.StringWriter sw = new java.io.StringWriter();
		printStackTrace(new java.io.PrintWriter(sw));
		return sw.toString();
	}

	public void log() { info.log(); }
	public void setLogSettings(Category category, int severity, Location location) { info.setLogSettings(category, severity, location); }
	public Throwable getCause() { return info.getCause(); }
	public synchronized Throwable initCause(Throwable cause) { return info.initCause(cause); }
}
