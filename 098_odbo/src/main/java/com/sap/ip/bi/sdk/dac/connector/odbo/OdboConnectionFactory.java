package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.exception.BIConnectionFailedException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.metadata.IConnectorMetaData;

import java.util.Locale;

import javax.naming.Reference;
import javax.resource.Referenceable;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;

/**
 * Client-side factory. Every connection request is passed to the connection manager together with
 * the managed connection factory.
 */
class OdboConnectionFactory implements IConnectionFactory, Referenceable
{
    /** handle to the log location */  
    private static final Location loc = Location.getLocation( OdboConnectionProperties.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
	/**
	 * Reference to ManagedConnectionFactory.
	 */
	private OdboManagedConnectionFactory m_managedConnectionFactory;

	/**
	 * Reference to ConnectionManager.
	 */
	private ConnectionManager m_connectionManager;

	/**
	 * Reference.
	 */
	private Reference m_reference;

	/**
	 * Timeout.
	 */
	private int m_timeout;

	/**
	 * Constructor; uses an own connection manager if none is given.
	 */
	public OdboConnectionFactory(
		OdboManagedConnectionFactory managedConnectionFactory,
		ConnectionManager connectionManager)
	{
		loc.entering( "OdboConnectionFactory()" );
		m_managedConnectionFactory = managedConnectionFactory;
		// Without a supplied manager, an OdboConnectionManager is created so allocation always has
		// a manager to go through.
		if (connectionManager == null)
		{
			m_connectionManager = new OdboConnectionManager();
		}
		else
		{
			m_connectionManager = connectionManager;
		}
		loc.exiting();
	}

	/*****************************************************
	 * Implementation of ConnectionFactory interface
	 ****************************************************/
	public Connection getConnection()
	throws ResourceException
	{
		// A null request info means no connection properties are passed to the manager.
		return this.getConnection(null);
	}

	public Connection getConnection(ConnectionSpec properties)
	throws ResourceException
	{
		// The spec must also implement ConnectionRequestInfo, as OdboConnectionProperties does;
		// any other type fails with ClassCastException.
		return (Connection)m_connectionManager.allocateConnection(
			m_managedConnectionFactory,
			(ConnectionRequestInfo)properties);
	}

    /**
	 * Get the associated ResourceAdapterMetaData
	 *
	 * @return
	 */
    public ResourceAdapterMetaData getMetaData() throws BIResourceException{
		return m_managedConnectionFactory.getResourceAdapterMetaData();
	}

	/******** Implementation of Referenceable interface **********/
	/**
	 * Sets the reference.
	 */
	public void setReference(Reference reference)
	{
		m_reference = reference;
	}

	/*******************************************************************
	 * Support for Connection interface
	 *******************************************************************/
    /**
     * Get the associated RecordFactory; not supported.
     * @return
     */
    public RecordFactory getRecordFactory() throws BIResourceException{
        // Always throws a runtime exception, despite the declared checked exception; a record
        // factory is not offered.
        throw new BIRuntimeException( java.util.Locale.getDefault(), "sdk_1000" );
    }

	/**
	 * Returns the reference..
	 */
	public Reference getReference()
	{
		return m_reference;
	}


	/**
	 * Return the ConnectionSpec for this ConnectionFactory.
	 *
	 * @return the ConnectionSpec
	 */
	public IConnectionSpec getConnectionSpec()
	{
		// A new, empty spec on every call, so callers never share one.
		return new OdboConnectionSpec();
	}

	/**
	 * This is called by Connection to get an IConnection object from its store
	 *
	 * @param connectionSpec IConnectionSpec
	 * @return IConnection a new Connection 
	 * @exception ConnectionFailedException an exception with detailed information
	 */
	public IConnection
	getConnectionEx(IConnectionSpec connectionSpec)
	throws ConnectionFailedException 
	{
		loc.entering( "getConnectionEx(IConnectionSpec connectionSpec)" );
		try {
	        loc.exiting();
			return (IConnection)m_connectionManager.allocateConnection(
												m_managedConnectionFactory,
												(ConnectionRequestInfo)connectionSpec);
		}
		catch( ResourceException re ) {
			throw new BIConnectionFailedException(java.util.Locale.getDefault(),
				"sdk.dac.connector_1100", 
				(Throwable) re);
		}
	}

	/**
	 * Get connection timeout in sec.
	 *
	 * @return int connection timeout in sec, value = 0 means always valid
	 */
	public int getConnectionTimeOut()
	{
		// Only stored and returned here; it stays 0 until setConnectionTimeOut is called.
		return m_timeout;
	}

	/**
	 * Gets the meta data for the connections produced by this factory; not supported.
	 * @return 
	 */
	public IConnectorMetaData
	getMetaDataEx()
	{
		// Always throws, so callers cannot obtain connector meta data from this factory.
		throw new UnsupportedOperationException(
			"Method getMetaDataEx() not yet implemented." );
	}

	/**
	 * Set connection timeout.
	 *
	 * @param timeout the value of connection timeout in sec, value = 0 means always valid
	 */
	public void setConnectionTimeOut(int timeout)
	{
		m_timeout = timeout;
	}

}
