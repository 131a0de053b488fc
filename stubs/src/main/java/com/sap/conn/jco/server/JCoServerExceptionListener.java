/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

public interface JCoServerExceptionListener {

	void serverExceptionOccurred(JCoServer server, String connectionId, JCoServerContextInfo serverContext, Exception error);
}
