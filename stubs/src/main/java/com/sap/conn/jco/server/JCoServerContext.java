/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

/** The context of the call a function handler is answering. */
public interface JCoServerContext extends JCoServerContextInfo {
}
