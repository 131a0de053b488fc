/*
 * Stand-in for the user store's IUser (com.sap.security.api): a user with its name, locale, time
 * zone and groups.
 */
package com.sap.security.api;

import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public interface IUser extends IPrincipal {
	String getUniqueName();

	String getName();

	/** Unique ids of the roles of the user (with recursive, also those of its groups). */
	Iterator getRoles(boolean recursive);

	/** Unique ids of the groups of the user. */
	Iterator getParentGroups(boolean recursive);

	String getDisplayName();

	Locale getLocale();

	TimeZone getTimeZone();

	boolean isMemberOfGroup(String uniqueIdOfGroup, boolean recursive);
}
