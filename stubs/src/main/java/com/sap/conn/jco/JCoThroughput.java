/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the measured time and
 * bytes of the calls of a destination.
 */
package com.sap.conn.jco;

public interface JCoThroughput {

	/** Milliseconds of all calls since the last reset. */
	long getTotalTime();

	long getMarshallTime();

	long getUnmarshallTime();

	long getNumSentBytes();

	long getNumReceivedBytes();

	void reset();
}
