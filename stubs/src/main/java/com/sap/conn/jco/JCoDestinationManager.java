/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): finds destinations by
 * name. Every name is a destination of the backend registered in this JVM (see JCo.Backend).
 */
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public final class JCoDestinationManager {

	private static final Map<String, JCoDestination> destinations = new HashMap<String, JCoDestination>();

	private JCoDestinationManager() {}

	/**
	 * The destination in the scope of a session: its stateful context (JCoContext) belongs to that
	 * session, through the registered session reference provider (see ext.Environment).
	 */
	public static synchronized JCoDestination getDestination(String name, String scope) throws JCoException {
		return JCo.scoped(getDestination(name), scope);
	}

	public static synchronized JCoDestination getDestination(String name) throws JCoException {
		if (name == null || JCo.getBackend() == null)
			throw new JCoException(JCoException.JCO_ERROR_CONFIGURATION, "DESTINATION_NOT_FOUND", "Destination " + name + " does not exist");
		JCoDestination d = destinations.get(name);
		if (d == null) {
			// Any name gives a destination once a backend is set. The library throws instead when
			// no destination data provider knows the name.
			d = JCo.createDestination(name);
			destinations.put(name, d);
		}
		return d;
	}
}
