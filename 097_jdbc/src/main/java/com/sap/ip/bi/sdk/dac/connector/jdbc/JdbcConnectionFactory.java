/*
 * Hands out client connections by delegating every request to a connection manager together with
 * the JDBC managed connection factory, falling back to a JdbcConnectionManager when none is
 * supplied. Both getConnection variants and getConnectionEx cast the given spec to
 * ConnectionRequestInfo and pass it straight to allocateConnection; getConnectionEx also wraps
 * allocation failures in BIConnectionFailedException. The factory keeps a naming Reference and a
 * timeout value that it only stores and returns. Record factories and extended metadata are not
 * offered, and Java serialization of the factory is refused by its writeObject and readObject
 * hooks.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIConnectionFailedException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.metadata.IConnectorMetaData;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.naming.Reference;
import javax.resource.Referenceable;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;

class JdbcConnectionFactory implements IConnectionFactory, Referenceable
{
    private final static boolean tracePrivateMethods = false;

    /**
     * Logging location for method entry and exit; every logged method closes the pair in a finally
     * block.
     */
    private static final Location loggingLoc =
        Location.getLocation(JdbcConnectionFactory.class.getName());

    /**
     * Category passed to BIConnectionFailedException when getConnectionEx reports a failed
     * allocation.
     */
    private final static Category loggingCat =
        BILoggingSetup.CONNECTION.getCategory();

    private IBIMonitor monitor = null;
    
    private JdbcManagedConnectionFactory m_managedConnectionFactory;

    private ConnectionManager m_connectionManager;

    private Reference m_reference;

    /**
     * Defaults to 0; setConnectionTimeOut stores any int, including negatives, and within this
     * class only getConnectionTimeOut reads it.
     */
    private int m_timeout;
    
    /**
     * Used only to choose the locale of the error messages this factory raises.
     */
    private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
    
    public JdbcConnectionFactory(
        JdbcManagedConnectionFactory managedConnectionFactory,
        ConnectionManager connectionManager)
    {
        super();
        m_managedConnectionFactory = managedConnectionFactory;
        // A null manager is replaced by this package's JdbcConnectionManager, so allocation still
        // works when no container supplies one; m_connectionManager is not null after
        // construction.
        if (connectionManager == null)
            m_connectionManager = new JdbcConnectionManager();
        else
            m_connectionManager = connectionManager;
    }
    
    /**
     * @return Referenz auf die zugehörige Implementierung der Verbindung
     * @see javax.resource.cci.ConnectionFactory#getConnection()
     */
    public Connection getConnection() throws ResourceException
    {
        final String method = "getConnection()";
        loggingLoc.entering(method);
        try
        {
            // Delegates with a null spec; casting null succeeds, so allocateConnection receives
            // null request info.
            return getConnection(null);
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @param properties (ConnectionSpec) Die zu verwendenden Verbindungsparameter
     * @return Referenz auf die zugehörige Implementierung der Verbindung
     * @see javax.resource.cci.ConnectionFactory#getConnection(javax.resource.cci.ConnectionSpec)
     */
    public Connection getConnection(ConnectionSpec properties)
        throws ResourceException
    {
        final String method = "getConnection(javax.resource.cci.ConnectionSpec)";
        loggingLoc.entering(method);
        try
        {
            // The spec must also implement ConnectionRequestInfo, as JdbcConnectionProperties and
            // JdbcConnectionSpec do; any other ConnectionSpec fails with ClassCastException before
            // allocation starts. The returned handle is cast to the CCI Connection type.
            return (Connection) m_connectionManager.allocateConnection(
                m_managedConnectionFactory,
                (ConnectionRequestInfo) properties);
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @return Struktur mit den Informationen zur Implementierung des
     *         Connectoren
     * @see javax.resource.cci.ConnectionFactory#getMetaData()
     */
    public ResourceAdapterMetaData getMetaData() throws ResourceException
    {
        final String method = "getMetaData()";
        loggingLoc.entering(method);
        try
        {
            // Taken from the managed connection factory, so both factories report the same adapter
            // metadata.
            return m_managedConnectionFactory.getResourceAdapterMetaData();
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @param reference (Reference)
     * @see javax.resource.Referenceable#setReference(javax.naming.Reference)
     */
    public void setReference(Reference reference)
    {
        final String method = "setReference(Reference)";
        loggingLoc.entering(method);
        try
        {
            m_reference = reference;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @see javax.resource.cci.ConnectionFactory#getRecordFactory()
     */
    public RecordFactory getRecordFactory() throws ResourceException
    {
        final String method = "getRecordFactory()";
        loggingLoc.entering(method);
        try
        {
            // Always throws; BIRuntimeException is unchecked, as its use in getMetaDataEx without
            // a throws clause shows, so callers receive it despite the ResourceException
            // signature.
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1000");
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @return Referenz on this ConnectionFactory
     * @see javax.resource.Referenceable#getReference()
     */
    public Reference getReference()
    {
        final String method = "getReference()";
        loggingLoc.entering(method);
        try
        {
            // Returns null until setReference has been called.
            return m_reference;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @return IConnectionSpec
     * @see com.torberel.connector.connection.IConnectionFactory#getConnectionSpec()
     */
    public IConnectionSpec getConnectionSpec()
    {
        final String method = "getConnectionSpec()";
        loggingLoc.entering(method);
        try
        {
            // Returns a new, empty spec on each call, so callers can fill it without affecting
            // other callers.
            return new JdbcConnectionSpec();
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @param connectionSpec (IConnectionSpec) Connection Specifikation
     * @return IConnection
     * @see com.torberel.connector.connection.IConnectionFactory#getConnectionEx(com.torberel.connector.connection.IConnectionSpec)
     */
    public IConnection getConnectionEx(IConnectionSpec connectionSpec)
        throws ConnectionFailedException
    {
        final String method = "getConnectionEx(IConnectionSpec)";
        loggingLoc.entering(method);
        try
        {
            // Same allocation path as getConnection, but the handle is cast to IConnection.
            return (IConnection) m_connectionManager.allocateConnection(
                    m_managedConnectionFactory,
                    (ConnectionRequestInfo) connectionSpec);
        }
        catch (ResourceException re)
        {
            // Only ResourceException is converted: the original exception becomes the cause, 500
            // is passed along with the logging category and location, and a ClassCastException
            // from either cast propagates unchanged.
            final String ERROR_ID = "sdk.dac.connector_1100";
            BIConnectionFailedException cfe = new BIConnectionFailedException(connectionInfo.getLocale(), loggingCat, 500, loggingLoc, ERROR_ID, null, re);
            throw cfe;
        }
        finally
        {
            loggingLoc.exiting();

        }
    }

    /**
     * @return connection time out (int)
     * @see com.torberel.connector.connection.IConnectionFactory#getConnectionTimeOut()
     */
    public int getConnectionTimeOut()
    {
        final String method = "getConnectionTimeOut()";
        loggingLoc.entering(method);
        try
        {
            return m_timeout;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @return IConnectorMetaData
     * @see com.torberel.connector.connection.IConnectionFactory#getMetaDataEx()
     */
    public IConnectorMetaData getMetaDataEx()
    {
        final String method = "getMetaDataEx()";
        loggingLoc.entering(method);
        try
        {
            throw new BIRuntimeException(connectionInfo.getLocale(), "sdk_1002");
        }
        finally
        {
            loggingLoc.exiting();

        }
    }

    /**
     * @param timeOut (int) connection timeout
     * @see com.torberel.connector.connection.IConnectionFactory#setConnectionTimeOut(int)
     */
    public void setConnectionTimeOut(int timeOut)
    {
        m_timeout = timeOut;
    }

    /**
     * @param out (ObjectOutputStream) the stream of the object serialization
     * @throws NotSerializableException wenn das Serialisieren der Daten nicht
     *             erlaubt ist
     * @see java.io.Serializable#writeObject(java.io.ObjectOutputStream)
     */
    private void writeObject(ObjectOutputStream out)
        throws NotSerializableException
    {
        // Java serialization calls this hook on write, so writing the factory to an object stream
        // always fails with NotSerializableException naming the runtime class.
        throw new NotSerializableException(getClass().getName());
    }

    /**
     * @throws NotSerializableException wenn das Deserialisieren nicht erlaubt
     *             ist
     * @see java.io.Serializable#readObject(java.io.ObjectInputStream)
     */
    private void readObject(ObjectInputStream in) throws NotSerializableException
    {
        // The matching read hook also throws, so a stream containing this factory cannot be read
        // back into an instance.
        throw new NotSerializableException(getClass().getName());
    }

}
