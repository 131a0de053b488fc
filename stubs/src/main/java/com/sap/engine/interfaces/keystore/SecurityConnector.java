/*
 * Stand-in for the application server's keystore SecurityConnector
 * (com.sap.engine.interfaces.keystore): code permissions (permission name, keystore view) of the
 * application domains.
 */
package com.sap.engine.interfaces.keystore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityConnector {
	private final Map<String, List<String>> permissions = new HashMap<String, List<String>>();

	public synchronized void grantCodePermission(String domain, String[] permission) {
		List<String> granted = permissions.get(domain);
		if (granted == null)
			permissions.put(domain, granted = new ArrayList<String>());
		granted.add(String.join(" ", permission));
	}
}
