/*
 * Stand-in for the application server's security service (com.sap.engine.services.security.remote),
 * bound in the naming as "remotesecurity".
 */
package com.sap.engine.services.security.remote;

public class RemoteSecurity {
	public RemotePolicyConfiguration getPolicyConfiguration(String component) {
		return new RemotePolicyConfiguration(component);
	}
}
