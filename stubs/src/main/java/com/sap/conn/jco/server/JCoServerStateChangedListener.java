/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

public interface JCoServerStateChangedListener {

	void serverStateChangeOccurred(JCoServer server, JCoServerState oldState, JCoServerState newState);
}
