/*
 * Client-facing connection factory that the managed connection factory creates and that callers
 * look up. Every getConnection variant ends in the connection manager's allocateConnection,
 * passing the owning managed connection factory and no request info. That call leads back to
 * ManagedConnectionImpl.getConnection, which returns a ConnectionImpl handle. The logger is
 * transient and rebuilt in readObject, so a deserialized factory can still log.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.tc.logging.Location;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.metadata.IConnectorMetaData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.resource.Referenceable;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ManagedConnectionFactory;

public class ConnectionFactoryImpl implements IConnectionFactory, Referenceable, Serializable
{
	private static final long serialVersionUID = 1L;
	private static final ResourceAdapterMetaData connector_metadata = new ConnectorMetaDataImpl();

	private Reference reference;

	private ConnectionManager cm;
	private ManagedConnectionFactory mcf;
	/**
	 * Only stored and returned by the timeout accessors; connection allocation does not read it.
	 */
	private int connectionTimeout = 0;
	
	private transient Location loc = Location.getLocation(getClass());

	
	public ConnectionFactoryImpl (ConnectionManager cm,
								  ManagedConnectionFactory mcf)
	{
		// Non-managed use (no connection manager) gets the SDK's minimal, non-pooling one.
		this.cm = (cm != null) ? cm : new BIConnectionManager();
		this.mcf = mcf;			
	}

	
	public Connection getConnection() throws ResourceException
	{
		return getConnection (null);
	}
	
	/**
	 * The spec argument is ignored. Every call asks the connection manager with null request info,
	 * so all connections come out alike.
	 */
	public Connection getConnection(ConnectionSpec connectionSpec) throws ResourceException
	{
		loc.infoT("Allocating connection");
		Connection connection = (Connection) cm.allocateConnection(mcf, null);
		return connection;
	}

	
	public ResourceAdapterMetaData getMetaData() throws ResourceException
	{		
		
		return connector_metadata;
	}

	
	public RecordFactory getRecordFactory() throws ResourceException
	{
		throw new UnsupportedOperationException();
	}

	
	public void setReference(Reference ref)
	{
		this.reference  = ref;		
	}

	
	public Reference getReference() throws NamingException
	{
		return reference;
	}

	/**
	 * Casts the result to ConnectionImpl, so a connection manager that returns another handle type
	 * would fail here with a ClassCastException. ResourceException is rewrapped as
	 * ConnectionFailedException, keeping its message and cause.
	 */
	public IConnection getConnectionEx(IConnectionSpec arg0)
			throws ConnectionFailedException, ConnectorException
	{
		try
		{
			return (ConnectionImpl) getConnection();
		}
		catch (ResourceException e)
		{
			throw new ConnectionFailedException(e.getMessage(), e);
		}
	}

	
	public IConnectionSpec getConnectionSpec() throws ConnectorException
	{
		
		return null;
	}

	
	public int getConnectionTimeOut()
	{
		
		return this.connectionTimeout;
	}

	
	public IConnectorMetaData getMetaDataEx() throws ConnectorException
	{
		
		return null;
	}

	
	public void setConnectionTimeOut(int timeOut)
	{								
		this.connectionTimeout = timeOut;
		
	}
	
	/**
	 * Deserialization skips field initializers for transient fields, so without this line loc
	 * would be null.
	 */
	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
	{
		is.defaultReadObject(); // read non-transient fields
		loc = Location.getLocation(getClass()); // initialize transient fields
	}
}
