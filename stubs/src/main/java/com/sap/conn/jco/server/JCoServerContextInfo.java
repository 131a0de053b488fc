/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoAttributes;

/** What is known of the call a server is serving. */
public interface JCoServerContextInfo {

	/** The logon data of the calling side. */
	JCoAttributes getConnectionAttributes();
}
