/*
 * Stand-in user of the portal runtime and the user store (com.sap.security.api): a user with a
 * unique name, display name, locale, time zone and the groups it is a member of.
 */
package com.torberel.portal.prt.session;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class UserContext implements IUserContext {
	private final String uniqueName;
	private final Locale locale;
	private final Set<String> groups = new HashSet<String>();

	public UserContext(String uniqueName, Locale locale, String[] groups) {
		this.uniqueName = uniqueName;
		this.locale = locale;
		for (int i = 0; groups != null && i < groups.length; i++)
			this.groups.add(groups[i]);
	}

	public String getUniqueName() { return uniqueName; }

	public String getUniqueID() { return "USER.PRIVATE_DATASOURCE.un:" + uniqueName; }

	public String getDisplayName() { return uniqueName; }

	public Locale getLocale() { return locale; }

	public TimeZone getTimeZone() { return TimeZone.getDefault(); }

	public boolean isMemberOfGroup(String uniqueIdOfGroup, boolean recursive) {
		return groups.contains(uniqueIdOfGroup);
	}
}
