/*
 * Answers JCo's requests for client destination and server properties from a single map of alias
 * to JcoSystem, filled through setSystem. Server lookups reuse the destination lookup, so both
 * sides of an alias get the same Properties object that JcoSystem built.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.connection;

import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.ServerDataEventListener;
import com.sap.conn.jco.ext.ServerDataProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * this class implements a JcoProvider able to supply both client-side and
 * server-side parameters.
 */
class JcoDataProviderSingleton implements DestinationDataProvider,
		ServerDataProvider {

	private final Map<String, JcoSystem> m_sessionSystemAliases;

	public JcoDataProviderSingleton() {
		m_sessionSystemAliases  = new HashMap<String, JcoSystem>();
	}

	public Properties getDestinationProperties(String alias) {
		JcoSystem jcoSystem = m_sessionSystemAliases.get(alias);
		// An alias never registered through setSystem yields null rather than an exception.
		if (jcoSystem == null) {
			return null;
		}

		Properties properties = jcoSystem.getDestinationProperties();
		return properties;
	}

	public JcoSystem getSystem(String alias) {
		return m_sessionSystemAliases.get(alias);
	}

	/**
	 * A second call with the same alias replaces the earlier system.
	 */
	public synchronized void setSystem(String alias, JcoSystem system) {
		m_sessionSystemAliases.put(alias, system);
	}

	public void setDestinationDataEventListener(
			DestinationDataEventListener eventListener) {
	}

	/**
	 * Reporting no event support matches the two listener setters, which keep nothing.
	 */
	public boolean supportsEvents() {
		return false;
	}

	public Properties getServerProperties(String alias) {
		return getDestinationProperties(alias);
	}

	public void setServerDataEventListener(ServerDataEventListener eventHandler) {
	}

}
