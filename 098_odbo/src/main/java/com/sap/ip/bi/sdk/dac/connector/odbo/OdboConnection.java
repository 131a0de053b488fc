package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnection;

/**
 * Connection handle given to clients. It reaches the backend only through its managed connection
 * and is unusable once that reference is cleared.
 */
class OdboConnection extends BIConnection implements IBIConnection{
    /** handle to the log location */  
    private static final Location loc = Location.getLocation( OdboConnectionProperties.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
	/**
	 * Reference to the managed connection.
	 */
	private OdboManagedConnection m_managedConnection = null;
	private IBIRelational relational = null;
	private IBIOlap olap = null;

    
	/**
	 * Constructor.
	 * @param managedConnection
	 */
	public OdboConnection(
		OdboManagedConnection managedConnection)
	{
		m_managedConnection = managedConnection;
	}

	/********************************************************************
	 * Connection interface
	 ********************************************************************/

    /**
     * Is a specific feature supported by the DAC/BI driver ?
     * 
     * @param feature the feature we want to know if it is supported or not
     * @return true if the <code>Supports.feature</code> is supported, false otherwise
     * @exception Will be thrown only when a serious error occurs
     */
    public Boolean
    supports( IBIConnection.Supports feature ) throws BIResourceException {
        // Only RELATIONAL and OLAP are reported; every other feature, including null, yields
        // FALSE.
        if( IBIConnection.Supports.RELATIONAL.equals( feature ) )
            return Boolean.TRUE;
        if( IBIConnection.Supports.OLAP.equals( feature ) )
            return Boolean.TRUE;
        return Boolean.FALSE;
    }
	
	public ConnectionMetaData getMetaData()	throws BIResourceException{
		return (ConnectionMetaData)m_managedConnection.getMetaData();
	}

	/**
	 * Closes the connection.
	 */
	public void close() throws ResourceException
	{
		// A second close, or a close after dissociation, throws here because the reference is
		// already null.
		assertConnection();
		// When the factory's m_defaultCM flag is set, the managed connection is destroyed
		// outright. Otherwise the closed event lets the connection manager take it back.
		if (m_managedConnection.getManagedConnectionFactory().m_defaultCM)
		{
			m_managedConnection.destroy();
		}
		else
		{
			m_managedConnection.fireConnectionClosedEvent(this);
		}
		// Cleared last so that later calls fail in assertConnection instead of reaching the
		// released managed connection.
		m_managedConnection = null;
	}

	/**
	 * Invalidates the connection by reporting an error to the managed connection.
	 * This is an extension to the interface.
	 */
	public void invalidate() throws BIResourceException{
	    final String method = "refresh()";
        loc.entering( method );
        try {
    		assertConnection();
    		// Reports the managed connection as broken through its error event; throws first if
    		// this handle is already closed.
    		m_managedConnection.fireConnectErrorOccurredEvent(this);
        }
        finally {
        	loc.exiting();
        }
	}

	/**
	 * Associates this connection with the given managed connection.
	 */
	public void associateConnection(ManagedConnection managedConnection)
	{
		m_managedConnection = (OdboManagedConnection)managedConnection;
	}

	/**
	 * dissociate this connection from ManagedConnection if any
	 */
	protected void dissociateManagedConnection()
	{
		// remove this connection from the connectionlist of the ManagedConnection
		if (m_managedConnection != null)
		{
			// Unregister before clearing, so the managed connection no longer tracks this handle.
			m_managedConnection.unregisterConnection(this);
		}
		m_managedConnection = null;
	}


	/**
	 * Asserts that connection is in valid state.
	 */
	protected void assertConnection() throws BIResourceException {
		if (m_managedConnection == null)
		{
			throw new BIResourceException( Locale.getDefault(),
					"sdk.dac.connector_1101" );
		}
	}

	/**
	 * @return the connection held by the managed connection
	 */
	public com.sap.ip.bi.sdk.dac.connector.odbo.impl.Connection getConnection() throws BIResourceException {
    	assertConnection();
    	return (com.sap.ip.bi.sdk.dac.connector.odbo.impl.Connection)m_managedConnection.getConnection();
	}

	public IBIOlap getOlap() throws BIResourceException {
        // Created on the first call and reused afterwards; getRelational follows the same pattern.
        if ( olap == null ) {
            olap = new OdboOlap( this );
        }
        return olap;
    }

    public IBIRelational getRelational() throws BIResourceException {
        if ( relational == null ) {
            relational = new OdboRelational( this );
        }
        return relational;
    }


}
