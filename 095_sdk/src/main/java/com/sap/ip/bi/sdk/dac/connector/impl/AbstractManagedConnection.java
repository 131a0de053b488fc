/*
 * Implements the shared part of a JCA ManagedConnection for the connectors. A subclass sets
 * connection to its ConnectorConnection; getConnection guards every use through assertConnection,
 * and destroy drops the connection for good. The handles given to applications are tracked in
 * m_associated_connections. When a handle is closed or breaks, the fire methods build a
 * ConnectionEvent for it and pass it to every registered listener.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.io.PrintWriter;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

/**
 * Base of the connectors' managed connections: the physical connection, the
 * handles handed out on it, and the listeners told when a handle is closed or
 * fails. Transactions are not supported.
 */
public abstract class AbstractManagedConnection implements ManagedConnection {

	/**
	 * Null before the subclass opens it and after destroy; assertConnection treats null as closed.
	 */
	protected ConnectorConnection connection = null;

	/**
	 * Starts as the default-locale info so that the exceptions below can be localized even before
	 * a subclass sets its own.
	 */
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	/**
	 * A raw Vector of the handles on this connection; destroy empties it but does not close the
	 * handles.
	 */
	protected Vector m_associated_connections = new Vector();

	protected PrintWriter m_logWriter = null;

	protected Subject m_subject = null;

	/**
	 * Vector keeps add and remove synchronized. Duplicates are allowed, so a listener added twice
	 * is told twice, and one remove drops only its first entry.
	 */
	protected Vector m_connection_listeners = new Vector();

	public void addConnectionEventListener(ConnectionEventListener listener) {
		m_connection_listeners.addElement(listener);
	}

	public void removeConnectionEventListener(ConnectionEventListener listener) {
		m_connection_listeners.removeElement(listener);
	}

	/** Closes the physical connection; the managed connection can't be used afterwards. */
	public void destroy() throws ResourceException {
		// The finally block clears the reference even when close throws, so after a failed close
		// the object is still unusable and later getConnection calls fail.
		try {
			if (connection != null)
				connection.close();
		} finally {
			connection = null;
			m_associated_connections.removeAllElements();
		}
	}

	public LocalTransaction getLocalTransaction() throws ResourceException {
		// Both transaction getters always throw, which agrees with BIConnectorMetaData declaring
		// no local transaction support.
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public XAResource getXAResource() throws ResourceException {
		throw new BIResourceException(connectionInfo.getLocale(), "sdk_1000");
	}

	public void setLogWriter(PrintWriter out) throws ResourceException {
		m_logWriter = out;
	}

	public PrintWriter getLogWriter() throws ResourceException {
		return m_logWriter;
	}

	public IBIConnectionInfo getConnectionInfo() throws ResourceException {
		return connectionInfo;
	}

	/** Fails when the physical connection is closed. */
	protected void assertConnection() throws BIResourceException {
		if (connection == null)
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1101");
	}

	protected ConnectorConnection getConnection() throws BIResourceException {
		assertConnection();
		return connection;
	}

	/** Tells the listeners that the application closed the handle. */
	protected void fireConnectionClosedEvent(javax.resource.cci.Connection handle) throws BIResourceException {
		ConnectionEvent event = new ConnectionEvent(this, ConnectionEvent.CONNECTION_CLOSED);
		event.setConnectionHandle(handle);
		// Loops over a copy, so a listener may add or remove listeners while it is being told
		// without disturbing this loop; an exception from one listener stops the rest.
		Object[] l = m_connection_listeners.toArray();
		for (int i = 0; i < l.length; i++)
			((ConnectionEventListener) l[i]).connectionClosed(event);
	}

	/** Tells the listeners that the connection behind the handle failed. */
	protected void fireConnectErrorOccurredEvent(javax.resource.cci.Connection handle) throws BIResourceException {
		ConnectionEvent event = new ConnectionEvent(this, ConnectionEvent.CONNECTION_ERROR_OCCURRED);
		event.setConnectionHandle(handle);
		Object[] l = m_connection_listeners.toArray();
		for (int i = 0; i < l.length; i++)
			((ConnectionEventListener) l[i]).connectionErrorOccurred(event);
	}
}
