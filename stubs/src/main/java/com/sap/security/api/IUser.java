/*
 * Stand-in for the user store's IUser (com.sap.security.api): a user with its name, locale, time
 * zone and groups.
 */
package com.sap.security.api;

import java.util.Locale;
import java.util.TimeZone;

public interface IUser extends IPrincipal {
	String getUniqueName();

	String getDisplayName();

	Locale getLocale();

	TimeZone getTimeZone();

	boolean isMemberOfGroup(String uniqueIdOfGroup, boolean recursive);
}
