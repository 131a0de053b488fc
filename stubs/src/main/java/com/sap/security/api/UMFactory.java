/*
 * Stand-in for the user store's UMFactory (com.sap.security.api): the service users of this JVM,
 * kept in memory (locale: the JVM's default).
 */
package com.sap.security.api;

import com.torberel.portal.prt.session.UserContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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

	private UMFactory() {
	}

	public static IServiceUserFactory getServiceUserFactory() {
		return serviceUserFactory;
	}
}
