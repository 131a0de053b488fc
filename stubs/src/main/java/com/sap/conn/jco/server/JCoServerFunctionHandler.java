/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;

/** Answers a call: reads the import parameters of the function and fills its export and table parameters. */
public interface JCoServerFunctionHandler {

	void handleRequest(JCoServerContext serverContext, JCoFunction function) throws AbapException;
}
