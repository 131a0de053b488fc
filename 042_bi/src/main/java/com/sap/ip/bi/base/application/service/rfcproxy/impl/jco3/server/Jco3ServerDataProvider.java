/*
 * Holds JCo server properties for one fixed server name and answers JCo lookups from them.
 * changeProperties replaces or clears the stored set, and a lookup for another name, or made
 * before any properties are set, returns null.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.ext.ServerDataEventListener;
import com.sap.conn.jco.ext.ServerDataProvider;

import java.util.Properties;

public class Jco3ServerDataProvider implements ServerDataProvider {

	private final String serverName;
	private Properties properties;

	public Jco3ServerDataProvider(final String serverName) {
		this.serverName = serverName;
	}

	@Override
	public Properties getServerProperties(final String serverName) {
		// equals is called on the argument, so a null server name throws NullPointerException
		// rather than returning null.
		if (serverName.equals(this.serverName) && this.properties != null) {
			return this.properties;
		}
		return null;
	}

	@Override
	public boolean supportsEvents() {
		return true;
	}

	@Override
	public void setServerDataEventListener(final ServerDataEventListener eventListener) {
	}
	
	public void changeProperties(Properties properties) {

		if (properties == null) {
			this.properties = null;
		} else if (this.properties == null || !this.properties.equals(properties)) {
			this.properties = properties;
		}
		this.properties = properties;

	}
}
