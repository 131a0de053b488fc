/*
 * Stand-in for the platform exception API (com.sap.exception): an exception whose message
 * is a localizable text and that can write itself to a log category.
 */
package com.sap.exception;

import java.util.Locale;
import java.util.TimeZone;

import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public interface IBaseException {
	void finallyLocalize();
	void finallyLocalize(Locale loc);
	void finallyLocalize(TimeZone tz);
	void finallyLocalize(Locale loc, TimeZone tz);
	LocalizableText getLocalizableMessage();
	String getLocalizedMessage(Locale loc);
	String getLocalizedMessage(TimeZone tz);
	String getLocalizedMessage(Locale loc, TimeZone tz);
	String getNestedLocalizedMessage();
	String getNestedLocalizedMessage(Locale loc);
	String getNestedLocalizedMessage(TimeZone tz);
	String getNestedLocalizedMessage(Locale loc, TimeZone tz);
	String getStackTraceString();
	String getNestedStackTraceString();
	String getSystemStackTraceString();
	void log();
	void setLogSettings(Category category, int severity, Location location);
	Throwable initCause(Throwable cause);
	Throwable getCause();
}
