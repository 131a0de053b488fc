/*
 * Stand-in for the application server's RemotePolicyConfiguration
 * (com.sap.engine.services.security.remote): the security policy of one component.
 */
package com.sap.engine.services.security.remote;

public class RemotePolicyConfiguration {
	private final String component;

	RemotePolicyConfiguration(String component) {
		this.component = component;
	}

	public RemoteAuthentication getAuthentication() {
		return new RemoteAuthentication(component);
	}
}
