/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): the session that a
 * stateful context (JCoContext) belongs to.
 */
package com.sap.conn.jco.ext;

public interface JCoSessionReference {

	String getID();

	void contextStarted();

	void contextFinished();
}
