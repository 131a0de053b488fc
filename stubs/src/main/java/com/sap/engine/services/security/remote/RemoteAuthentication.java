/*
 * Stand-in for the application server's RemoteAuthentication
 * (com.sap.engine.services.security.remote): the login modules of a component's authentication
 * stack, read from the configurations security/configurations/<component>/security/authentication/
 * <user store>/<n>: the n-th login module of the stack, its name the entry "classname", its options
 * the entries of <user store>/<n>/options.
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
				ConfigurationHandler handler = new ConfigurationHandler();
				String module = (String) handler.openConfiguration(options.substring(0, options.lastIndexOf('/')), 0).getAllConfigEntries().get("classname");
				entries.add(new RemoteAppConfigurationEntry(module, handler.openConfiguration(options, 0).getAllConfigEntries()));
			}
		}
		return entries.toArray(new RemoteAppConfigurationEntry[0]);
	}
}
