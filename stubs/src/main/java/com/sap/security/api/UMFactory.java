/*
 * Stand-in for the user store's UMFactory (com.sap.security.api): the users, service users, groups,
 * roles and user mappings of this JVM, kept in memory (locale of service users: the JVM's
 * default). Users, groups and roles are put in with addUser, addGroup and addRole, as the user
 * administration would; a user mapping for the master system (null) is stored under the system
 * alias of the setting "ume.r3.mastersystem"; an unmapped user has no backend user (null).
 */
package com.sap.security.api;

import com.sap.security.api.umap.IUserMapping;
import com.sap.security.api.umap.IUserMappingData;
import com.sap.security.api.umap.MultipleHitException;
import com.sap.security.api.umap.system.ISystemLandscapeObject;
import com.sap.security.api.umap.system.ISystemLandscapeWrapper;
import com.torberel.portal.prt.session.UserContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class UMFactory {
	private static final IServiceUserFactory serviceUserFactory = new IServiceUserFactory() {
		private final Map<String, IUser> users = new HashMap<String, IUser>();

		public synchronized IUser getServiceUser(String uniqueName) throws UMException {
			IUser user = users.get(uniqueName);
			if (user == null)
				throw new UMException("No service user " + uniqueName);
			return user;
		}

		public synchronized void createServiceUser(String uniqueName) throws UMException {
			if (users.containsKey(uniqueName))
				throw new UMException("Service user " + uniqueName + " exists");
			users.put(uniqueName, new UserContext(uniqueName, Locale.getDefault(), null));
		}
	};

	private static final Map<String, IUser> users = new HashMap<String, IUser>();
	private static final Map<String, Principal> principals = new HashMap<String, Principal>();
	/** system alias -> (unique name of the user -> backend user) */
	private static final Map<String, Map<String, String>> mappings = new HashMap<String, Map<String, String>>();

	/** A group or role: its members are unique ids of users (and, for a role, of groups). */
	static class Principal implements IGroup, IRole {
		final String uniqueId;
		final String uniqueName;
		final boolean role;
		final Set<String> members = new LinkedHashSet<String>();

		Principal(String uniqueId, String uniqueName, boolean role) {
			this.uniqueId = uniqueId;
			this.uniqueName = uniqueName;
			this.role = role;
		}

		public String getUniqueID() { return uniqueId; }

		public String getDisplayName() { return uniqueName; }

		public synchronized void addUserMember(String uniqueIdOfUser) throws UMException {
			if (!members.add(uniqueIdOfUser))
				throw new AttributeValueAlreadyExistsException(uniqueIdOfUser + " is a member of " + uniqueId);
		}

		public void addToRole(String uniqueIdOfRole) throws UMException {
			principal(uniqueIdOfRole).addUserMember(uniqueId);
		}

		/**
		 * Does nothing in this stub, because addUserMember and addToRole already change the
		 * in-memory members. In the user store, changes to a mutable group or role are saved only
		 * when commit is called.
		 */
		public void commit() { }
	}

	private UMFactory() {
	}

	public static IServiceUserFactory getServiceUserFactory() {
		return serviceUserFactory;
	}

	public static synchronized void addUser(String logonId, IUser user) {
		users.put(logonId, user);
	}

	public static synchronized void addGroup(String uniqueId, String uniqueName) {
		principals.put(uniqueId, new Principal(uniqueId, uniqueName, false));
	}

	public static synchronized void addRole(String uniqueId, String uniqueName) {
		principals.put(uniqueId, new Principal(uniqueId, uniqueName, true));
	}

	public static synchronized boolean isRole(String uniqueId) {
		return principals.containsKey(uniqueId) && principals.get(uniqueId).role;
	}

	/** The unique ids of the groups or roles the principal is a member of (recursive: also through groups). */
	public static synchronized List<String> getParents(String uniqueId, boolean recursive) {
		List<String> parents = new ArrayList<String>();
		for (Principal principal : principals.values()) {
			if (principal.members.contains(uniqueId)) {
				parents.add(principal.uniqueId);
				if (recursive) {
					for (String parent : getParents(principal.uniqueId, true)) {
						if (!parents.contains(parent))
							parents.add(parent);
					}
				}
			}
		}
		return parents;
	}

	static synchronized Principal principal(String uniqueId) throws UMException {
		Principal principal = principals.get(uniqueId);
		if (principal == null)
			throw new NoSuchPrincipalException("No principal " + uniqueId);
		return principal;
	}

	static synchronized Principal principalByName(String uniqueName) throws UMException {
		for (Principal principal : principals.values()) {
			if (principal.uniqueName.equals(uniqueName))
				return principal;
		}
		throw new NoSuchPrincipalException("No principal named " + uniqueName);
	}

	private static final IGroupFactory groupFactory = new IGroupFactory() {
		public IGroup getGroup(String uniqueId) throws UMException { return principal(uniqueId); }

		public IGroup getGroupByUniqueName(String uniqueName) throws UMException { return principalByName(uniqueName); }

		public IGroup getMutableGroup(String uniqueId) throws UMException { return principal(uniqueId); }
	};

	private static final IRoleFactory roleFactory = new IRoleFactory() {
		public IRole getRole(String uniqueId) throws UMException { return principal(uniqueId); }

		public IRole getRoleByUniqueName(String uniqueName) throws UMException { return principalByName(uniqueName); }

		public IRole getMutableRole(String uniqueId) throws UMException { return principal(uniqueId); }
	};

	private static final IUserFactory userFactory = new IUserFactory() {
		public IUser getUserByLogonID(String logonId) throws UMException {
			synchronized (UMFactory.class) {
				IUser user = users.get(logonId);
				if (user == null)
					throw new NoSuchPrincipalException("No user " + logonId);
				return user;
			}
		}
	};

	public static IGroupFactory getGroupFactory() {
		return groupFactory;
	}

	public static IRoleFactory getRoleFactory() {
		return roleFactory;
	}

	public static IUserFactory getUserFactory() {
		return userFactory;
	}

	private static String alias(ISystemLandscapeObject system) {
		return system != null ? system.getAlias() : System.getProperty("ume.r3.mastersystem", "");
	}

	private static final IUserMapping userMapping = new IUserMapping() {
		public String getR3UserName(IUser user, ISystemLandscapeObject system, boolean enforceUnique) throws UMException {
			synchronized (UMFactory.class) {
				Map<String, String> mapping = mappings.get(alias(system));
				return mapping == null ? null : mapping.get(user.getUniqueName());
			}
		}

		public String getInverseMappingData(String backendUser, ISystemLandscapeObject system) throws UMException {
			List<String> names = new ArrayList<String>();
			synchronized (UMFactory.class) {
				Map<String, String> mapping = mappings.get(alias(system));
				for (Map.Entry<String, String> entry : mapping == null ? Collections.<String, String>emptyMap().entrySet() : mapping.entrySet()) {
					if (entry.getValue().equalsIgnoreCase(backendUser))
						names.add(entry.getKey());
				}
			}
			if (names.size() > 1)
				throw new MultipleHitException(backendUser + " is mapped to several users", names.toArray(new String[0]));
			return names.isEmpty() ? null : names.get(0);
		}

		public IUserMappingData getUserMappingData(final ISystemLandscapeObject system, final IUser user) {
			return new IUserMappingData() {
				public void storeLogonData(Map logonData) {
					synchronized (UMFactory.class) {
						Map<String, String> mapping = mappings.get(alias(system));
						if (mapping == null)
							mappings.put(alias(system), mapping = new HashMap<String, String>());
						mapping.put(user.getUniqueName(), String.valueOf(logonData.get("user")));
					}
				}
			};
		}
	};

	public static IUserMapping getUserMapping() {
		return userMapping;
	}

	/** One landscape: every alias is a system of it. */
	public static List getSystemLandscapeWrappers() {
		List<ISystemLandscapeWrapper> wrappers = new ArrayList<ISystemLandscapeWrapper>();
		wrappers.add(new ISystemLandscapeWrapper() {
			public ISystemLandscapeObject getSystemByAlias(final String alias) {
				return new ISystemLandscapeObject() {
					public String getAlias() { return alias; }
				};
			}
		});
		return wrappers;
	}
}
