/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): a named backend system with its logon data.
 */
package com.sap.conn.jco;

public interface JCoDestination {

	String getDestinationName();

	String getClient();

	String getUser();

	String getLanguage();

	String getR3Name();

	JCoAttributes getAttributes() throws JCoException;

	JCoRepository getRepository() throws JCoException;

	void ping() throws JCoException;

	/** A destination of its own with a copy of this destination's properties, whose logon data can be changed. */
	JCoCustomDestination createCustomDestination();

	/** The throughput that records this destination's calls; null if none is set. */
	JCoThroughput getThroughput();

	void setThroughput(JCoThroughput throughput);
}
