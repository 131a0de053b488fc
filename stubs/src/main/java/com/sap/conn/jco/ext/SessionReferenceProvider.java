/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): gives the session of
 * a scope, and is told of the sessions of the RFC servers.
 */
package com.sap.conn.jco.ext;

public interface SessionReferenceProvider {

	JCoSessionReference getCurrentSessionReference(String scopeType);

	boolean isSessionAlive(String sessionId);

	void jcoServerSessionContinued(String sessionID) throws SessionException;

	void jcoServerSessionFinished(String sessionID);

	void jcoServerSessionPassivated(String sessionID) throws SessionException;

	JCoSessionReference jcoServerSessionStarted() throws SessionException;
}
