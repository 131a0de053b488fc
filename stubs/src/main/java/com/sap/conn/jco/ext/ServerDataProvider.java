/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): gives the properties
 * (jco.server.*) of an RFC server by name.
 */
package com.sap.conn.jco.ext;

import java.util.Properties;

public interface ServerDataProvider {

	/** The properties of the server; null if the provider does not know it. */
	Properties getServerProperties(String serverName);

	void setServerDataEventListener(ServerDataEventListener eventListener);

	boolean supportsEvents();
}
