/*
 * Stand-in for the application server's RemoteAuthentication
 * (com.sap.engine.services.security.remote): the login modules of a component's authentication
 * stack, read from the configurations
 * security/configurations/<component>/security/authentication/<login module>/<n>/options.
 */
package com.sap.engine.services.security.remote;

import com.sap.engine.frame.core.configuration.ConfigurationException;
import com.sap.engine.frame.core.configuration.ConfigurationHandler;
import com.sap.engine.services.security.remote.authentication.RemoteAppConfigurationEntry;

import java.util.ArrayList;
import java.util.List;

public class RemoteAuthentication {
	private final String path;

	RemoteAuthentication(String component) {
		path = "security/configurations/" + component + "/security/authentication";
	}

	public RemoteAppConfigurationEntry[] getLoginModules() throws ConfigurationException {
		List<RemoteAppConfigurationEntry> entries = new ArrayList<RemoteAppConfigurationEntry>();
		for (String options : ConfigurationHandler.getPaths(path)) {
			if (options.endsWith("/options")) {
				String module = options.substring(path.length() + 1, options.indexOf('/', path.length() + 1));
				entries.add(new RemoteAppConfigurationEntry(module, new ConfigurationHandler().openConfiguration(options, 0).getAllConfigEntries()));
			}
		}
		return entries.toArray(new RemoteAppConfigurationEntry[0]);
	}
}
