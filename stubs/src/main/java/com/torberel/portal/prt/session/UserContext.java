/*
 * Stand-in user of the portal runtime and the user store (com.sap.security.api): a user with a
 * unique name, display name, locale, time zone and the groups it is a member of.
 */
package com.torberel.portal.prt.session;

import com.sap.security.api.UMFactory;

import java.util.HashSet;
import java.util.Iterator;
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

	public String getName() { return uniqueName; }

	public String getDisplayName() { return uniqueName; }

	public Locale getLocale() { return locale; }

	public TimeZone getTimeZone() { return TimeZone.getDefault(); }

	public boolean isMemberOfGroup(String uniqueIdOfGroup, boolean recursive) {
		return groups.contains(uniqueIdOfGroup) || UMFactory.getParents(getUniqueID(), recursive).contains(uniqueIdOfGroup);
	}

	/** The roles given to the user or, with recursive, to its groups, in the user store. */
	public Iterator getRoles(boolean recursive) {
		Set<String> roles = new HashSet<String>(UMFactory.getParents(getUniqueID(), recursive));
		for (String group : groups)
			roles.addAll(UMFactory.getParents(group, recursive));
		roles.removeIf(id -> !UMFactory.isRole(id));
		return roles.iterator();
	}

	public Iterator getParentGroups(boolean recursive) {
		Set<String> parents = new HashSet<String>(groups);
		parents.addAll(UMFactory.getParents(getUniqueID(), recursive));
		parents.removeIf(UMFactory::isRole);
		return parents.iterator();
	}
}
