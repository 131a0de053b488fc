/*
 * Stand-in for the application server's RemoteAppConfigurationEntry
 * (com.sap.engine.services.security.remote.authentication): a login module of an authentication
 * stack with its options.
 */
package com.sap.engine.services.security.remote.authentication;

import java.util.Map;

public class RemoteAppConfigurationEntry {
	private final String loginModuleName;
	private final Map options;

	public RemoteAppConfigurationEntry(String loginModuleName, Map options) {
		this.loginModuleName = loginModuleName;
		this.options = options;
	}

	public String getLoginModuleName() {
		return loginModuleName;
	}

	public Map getOptions() {
		return options;
	}
}
