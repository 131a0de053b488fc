/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

/** Gives the handler of a function module called on the server. */
public interface JCoServerFunctionHandlerFactory {

	/** The handler; null if the server does not serve the function module. */
	JCoServerFunctionHandler getCallHandler(JCoServerContext serverContext, String functionName);
}
