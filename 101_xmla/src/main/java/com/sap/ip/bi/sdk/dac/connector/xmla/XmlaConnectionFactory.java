package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.exception.BICapabilityNotSupportedException;
import com.sap.ip.bi.sdk.exception.BIConnectionFailedException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.ConnectorException;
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
 * A Xmla <code>IConnectionFactory</code> implementation.
 */

class XmlaConnectionFactory implements IConnectionFactory
                                                      , Referenceable
                                                    {
	
	//Location and Category added for tracing and logging.
	private static final Location loc;
	private static final Category cat;
	
	 static{
		 loc = Location.getLocation(XmlaConnectionFactory.class.getName());
	     cat = BILoggingSetup.CONNECTION.getCategory();
	 }
    
    ////////////////////////////////////////////////////////////////////////////
    // constructors

    public XmlaConnectionFactory( XmlaManagedConnectionFactory managedConnectionFactory
                               , ConnectionManager conManager)
    {
        // Every connection this factory allocates is created from this managed connection factory.
        this.m_managedConnectionFactory = managedConnectionFactory;

        // Use the given connection manager if it exists,
        // otherwise create an internal one.
        if ( conManager == null )
            this.m_connectionManager = new XmlaConnectionManager();
        else
            this.m_connectionManager = conManager;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Connection factory implementation

    /**
     * ConnectionFactory interface implementation.
     *
     * @return <code>Connection</code> - a connection to the data store created with default attributes
     *
     * @see javax.resource.cci.ConnectionFactory#getConnection()
     */
    public Connection getConnection() throws ResourceException {
        loc.entering("getConnection()");
        XmlaManagedConnectionFactory.writeLog( m_managedConnectionFactory.getLogWriter()
                           , "XmlaConnectionFactory.getConnection()"
                           , 1);
        loc.exiting();
        // Delegates with a null spec, so default attributes come from the managed connection
        // factory.
        return getConnection(null);
    }

    /**
     * ConnectionFactory interface implementation.
     *
     * @param properties <code>ConnectionSpec</code> containing the properties to be used for this connection
     * @return <code>Connection</code> - a connection to the data store
     *
     * @see javax.resource.cci.ConnectionFactory#getConnection(ConnectionSpec)
     */
    public Connection getConnection( ConnectionSpec properties) throws ResourceException {
        // Trace and log resourceAdapter getConnection method entry which takes in ConnectionSpec property object.
    	if (properties != null){
            // The spec's toString is traced, so whatever it prints ends up in the trace.
            loc.entering("getConnection(" + ((Object)properties).toString() + ")");
        }else{ 
            loc.entering("getConnection(null)");
        }
        XmlaManagedConnectionFactory.writeLog( m_managedConnectionFactory.getLogWriter()
                           , "XmlaConnectionFactory.getConnection(ConnectionSpec)"
                           , 1);
        // Exit is traced before allocation, so the trace does not cover failures raised by
        // allocateConnection.
        loc.exiting();
        // JCA Connector CCI API implemented: just call default API and cast it to Connection
        return (Connection) this.m_connectionManager.allocateConnection( this.m_managedConnectionFactory, (ConnectionRequestInfo) properties);
    }

    /**
     * ConnectionFactory interface implementation.
     *
     * @return <code>ResourceAdapterMetaData</code> representing the meta data for this managed connection factory
     * @see javax.resource.cci.ConnectionFactory#getMetaData()
     */
    public ResourceAdapterMetaData getMetaData() throws ResourceException {
        // Metadata comes from the managed connection factory, not from any open connection.
        return this.m_managedConnectionFactory.getResourceAdapterMetaData();
    }

    public void setReference(Reference ref) {
        // Stored for JNDI, which reads it back through getReference.
        m_reference = ref;
    }

    public RecordFactory getRecordFactory() throws ResourceException {
    	// no record factory is provided for xmla
    	throw new BICapabilityNotSupportedException(Locale.getDefault(), "sdk_1000");
    }

    public Reference getReference() {
        return m_reference;
    }

    public IConnectionSpec getConnectionSpec() {
        // A fresh, empty spec on every call, so callers can fill it without affecting one another.
        return new XmlaConnectionSpec();
    }

    /**
     * IConnectionFactory interface implementation.
     *
     * @param connSpec <code>ConnectionSpec</code>
     * @return <code>IConnection</code> - a connection to the data store
     *
     * @throws ConnectionFailedException
     *
     * @see com.torberel.connector.connection.IConnectionFactory#getConnectionEx(com.torberel.connector.connection.IConnectionSpec)
     */
    public IConnection getConnectionEx(IConnectionSpec connSpec)
            throws ConnectionFailedException {
    	// Trace and log resourceAdapter getConnectionEx method entry which takes in ConnectionSpec property object
    	if (connSpec != null){
            loc.entering("getConnectionEx(" + ((Object)connSpec).toString() + ")");
        }else {
            loc.entering("getConnectionEx(null)");
        }

        try {
            // connection spec is a ConnectionRequestInfo
            return (IConnection) this.m_connectionManager.allocateConnection( this.m_managedConnectionFactory
                                                                            , (ConnectionRequestInfo)connSpec);
        } catch (ResourceException re) {
        	if (re instanceof BIResourceException){	
        		// BI exceptions carry a nested stack trace, which is logged in full. Other
        		// exceptions are logged only through toString.
        		loc.errorT(((BIResourceException)re).getNestedStackTraceString());
        	} else {
        		loc.errorT(re.toString());
        	}
        	// Every allocation failure reaches callers as BIConnectionFailedException with code
        	// 500, with the original exception kept as the cause.
        	throw new BIConnectionFailedException( Locale.getDefault()
        			                             , cat
        			                             , 500
        			                             , loc
        			                             , "sdk.dac.connector_1100"
        			                             , null
        			                             , re);

        }
        finally {
                loc.exiting();
        }
    }

    /**
     * IConnectionFactory interface implementation.
     *
     * @return <code>(int)</code>
     *
     * @see com.torberel.connector.connection.IConnectionFactory#getConnectionTimeOut()
     */
    public int getConnectionTimeOut() {
        // Returns the last value set, or 0 if setConnectionTimeOut was never called. Allocation
        // here does not read it.
        return this.m_timeout;
    }

    /**
     * IConnectionFactory interface implementation.
     *
     *
     * @return <code>IConnectorMetaData</code>
     *
     * @see com.torberel.connector.connection.IConnectionFactory#getMetaDataEx()
     */
    public IConnectorMetaData getMetaDataEx() throws ConnectorException {
    	// Always throws, because no connector metadata is provided for xmla.
    	throw new BICapabilityNotSupportedException(Locale.getDefault(), "sdk_1000");
    }

    /**
     * IConnectionFactory interface implementation.
     *
     * @param secs
     *
     * @see com.torberel.connector.connection.IConnectionFactory#setConnectionTimeOut(int)
     */
    public void setConnectionTimeOut(int secs) {
    	// Trace and log resourceAdapter setConnectionTimeOut method entry.
        loc.entering("setConnectionTimeOut(" + secs + ")");
        // Stored as given with no range check, so zero or negative values are kept.
        this.m_timeout = secs;
        loc.exiting();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Member variables

    /** the reference passed by JNDI when this object is retrieved */
    private Reference m_reference;
    /** the managed connection factory */
    private XmlaManagedConnectionFactory m_managedConnectionFactory;
    /** the connection manager */
    private ConnectionManager m_connectionManager;
    /** the connection timeout */
    private int m_timeout;
    
}
