/*
 * Physical-side managed connection for the container's pool. getConnection hands out a new
 * ConnectionImpl handle bound to this instance each time, without tracking it. When a handle is
 * closed it calls connectionClosed, which sends CONNECTION_CLOSED to every registered container
 * listener. Cleanup, destroy, transactions and handle reassociation do nothing or return null.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.util.ArrayList;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

public class ManagedConnectionImpl implements ManagedConnection
{
	/**
	 * Listeners are added by the container; duplicates are kept, and remove drops only one
	 * occurrence.
	 */
	private ArrayList<ConnectionEventListener> listeners = new ArrayList<ConnectionEventListener>();
	private PrintWriter logWriter;
	private static CAFBIManagedConnectionMetaData metaData= new CAFBIManagedConnectionMetaData();
	
	private Location loc= Location.getLocation(getClass());

	
	public void addConnectionEventListener(ConnectionEventListener listener)
	{
		listeners.add(listener);
	}

	
	public void associateConnection(Object handle) throws ResourceException
	{
		return;
	}

	
	public void cleanup() throws ResourceException
	{
		
	}

	
	public void destroy() throws ResourceException
	{

	}

	
	/**
	 * The subject and request info are ignored, and every call returns a fresh handle.
	 */
	public Object getConnection(Subject subject, ConnectionRequestInfo cxRequestInfo)
			throws ResourceException
	{
		loc.debugT("Creating new ConnectionImpl...");
		return new ConnectionImpl(this);
	}

	
	public LocalTransaction getLocalTransaction() throws ResourceException
	{
		return null;
	}

	
	public PrintWriter getLogWriter() throws ResourceException
	{
		return logWriter;
	}

	
	public ManagedConnectionMetaData getMetaData() throws ResourceException
	{
		return metaData;
	}

	
	public XAResource getXAResource() throws ResourceException
	{
		return null;
	}

	
	public void removeConnectionEventListener(ConnectionEventListener listener)
	{
		listeners.remove(listener);	
	}

	
	public void setLogWriter(PrintWriter out) throws ResourceException
	{		
		logWriter = out;
	}

	/**
	 * Package-private and called only by ConnectionImpl.close, so the event source is this managed
	 * connection and its handle is the closed ConnectionImpl.
	 */
	void connectionClosed(ConnectionImpl connection)
	{
		loc.debugT("Connection has been closed. Notifying listeners.");
		ConnectionEvent ce = new ConnectionEvent(this, ConnectionEvent.CONNECTION_CLOSED);
		ce.setConnectionHandle(connection);
		// Iterates over a copy so that a listener can remove itself during notification without a
		// ConcurrentModificationException.
		ArrayList<ConnectionEventListener> listenersToNotify = new ArrayList(listeners);
		for (ConnectionEventListener listener : listenersToNotify)
		{
			listener.connectionClosed(ce);
		}
	}
	
	/**
	 * Static nested class with one shared instance; it reports fixed values and an empty version
	 * and user name.
	 */
	static class CAFBIManagedConnectionMetaData implements ManagedConnectionMetaData
	{

		
		public String getEISProductName() throws ResourceException
		{
			return "Composite Applications Framework";
		}

		
		public String getEISProductVersion() throws ResourceException
		{
			return "";
		}

		
		public int getMaxConnections() throws ResourceException
		{
			return 0;//no maximum
		}

		
		public String getUserName() throws ResourceException
		{
			return "";
		}
		
	}
}
