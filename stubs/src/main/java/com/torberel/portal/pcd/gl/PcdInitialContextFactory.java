/*
 * Stand-in for the portal content directory's naming factory (com.torberel.portal.pcd.gl): the
 * names "pcd:portal_content/..." and "pcd:com.sap.portal.system/aliases/..." are looked up in the
 * content directory (PcdContext.ROOT, PcdContext.ALIASES); a system object is also found by its
 * full id; another name (e.g. com.sap.portal.system/security/...) is taken relative to the content
 * root.
 */
package com.torberel.portal.pcd.gl;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class PcdInitialContextFactory implements InitialContextFactory {
	public Context getInitialContext(final Hashtable environment) {
		return new PcdContext(null, "") {
			public Object lookup(String name) throws NamingException {
				for (PcdContext root : new PcdContext[] { PcdContext.ROOT, PcdContext.ALIASES }) {
					if (name.equals(root.getId()) || name.equals(root.getId() + "/"))
						return root;
					if (name.startsWith(root.getId() + "/"))
						return root.lookup(name.substring(root.getId().length() + 1));
				}
				return PcdContext.ROOT.lookup(name);
			}

			public Hashtable<?, ?> getEnvironment() {
				return environment;
			}
		};
	}
}
