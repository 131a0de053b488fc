/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.ext): is told of each call
 * so that it can hand the passport of a distributed statistics record to it.
 */
package com.sap.conn.jco.ext;

import com.sap.jdsr.writer.DsrIPassport;

public interface ClientPassportManager {

	DsrIPassport callStarted(int direction, String functionName, String connectionId);

	void callFinished(int direction, long netTime, long totalTime);
}
