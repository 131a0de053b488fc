/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

public interface JCoServer {

	JCoServerState getState();

	void setCallHandlerFactory(JCoServerFunctionHandlerFactory factory);

	/** Starts serving: from now on the calls of the destinations it serves reach its handlers. */
	void start();

	void stop();

	void addServerErrorListener(JCoServerErrorListener listener);

	void removeServerErrorListener(JCoServerErrorListener listener);

	void addServerExceptionListener(JCoServerExceptionListener listener);

	void removeServerExceptionListener(JCoServerExceptionListener listener);

	void addServerStateChangedListener(JCoServerStateChangedListener listener);

	void removeServerStateChangedListener(JCoServerStateChangedListener listener);
}
