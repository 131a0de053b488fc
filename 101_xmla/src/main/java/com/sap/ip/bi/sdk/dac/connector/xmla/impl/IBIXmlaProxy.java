/*
 * Declares what the connector asks of an XMLA web service: a liveness check, schema discovery with
 * restrictions, MDX execution into a BIDataSet, and session handling. Every call can fail with a
 * remote or a general exception.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;

import java.rmi.RemoteException;
import java.util.List;

/**
 * The web service proxy of an XMLA connection: the Discover and Execute
 * requests and the XMLA session headers.
 */
public interface IBIXmlaProxy {

	/** A DISCOVER_PROPERTIES request: the server's properties as a rowset. */
	List isAlive() throws RemoteException;

	/** A schema rowset as a list of column maps. */
	List discover(String requestType, List restrictions, String dataSource) throws RemoteException;

	/** The data set of an MDX statement. */
	BIDataSet execute(String mdx, String dataSource) throws RemoteException;

	void beginSession() throws Exception;

	void processSession(String sessionId) throws Exception;

	void closeSession(String sessionId) throws Exception;

	String getSessionId() throws Exception;
}
