/*
 * Serves as the client-side handle for a pooled JDBC managed connection and reports only
 * relational capability. The constructor stores the managed connection and registers this handle
 * with its physical connection. close fires a closed event to the managed connection and drops the
 * reference, while invalidate fires an error event and keeps it. Methods that need the managed
 * connection call assertConnection first, which throws once the reference is null after close or
 * dissociation. Relational access is created lazily and cached, and OLAP access always throws.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.dac.connector.jdbc.impl.Connection;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.tc.logging.Location;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnection;

class JdbcConnection
    extends BIConnection
    implements IBIConnection
{
    private final static boolean tracePrivateMethods = false;

    /**
     * Logging location shared by all instances; each logged method pairs entering with exiting in
     * a finally block, so the exit is logged even when the method throws.
     */
    private static final Location loggingLoc =
        Location.getLocation(com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcConnection.class.getName());

    /**
     * Null once close or dissociateManagedConnection has run; assertConnection relies on this to
     * reject later use, and associateConnection can set it again.
     */
    private JdbcManagedConnection m_managedConnection;
    
    /**
     * Created on the first getRelational call and returned unchanged afterwards, even if the
     * handle is later reassociated.
     */
    private IBIRelational relational = null;
    
    /**
     * The managed connection's physical connection must be the package's impl Connection,
     * otherwise the cast throws ClassCastException before the handle is usable.
     */
    public JdbcConnection(JdbcManagedConnection managedConnection)
        throws BIResourceException
    {
        final String method = "JdbcConnection(JdbcManagedConnection)";
        m_managedConnection = managedConnection;
        // Register this connection with the underlying physical connection
        ((com.sap.ip.bi.sdk.dac.connector.jdbc.impl.Connection) m_managedConnection.getConnection()).setBIConnection(this);
    }

    public Boolean supports(IBIConnection.Supports feature) throws BIResourceException
    {
        // Only RELATIONAL yields TRUE; every other feature yields FALSE, which matches getOlap
        // always throwing.
        if(IBIConnection.Supports.RELATIONAL.equals(feature))
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }
    
    /**
     * @return Struktur mit den Informationen zu den Möglichkeiten der
     *         angemeldeten Datenquelle
     * @see javax.resource.cci.Connection#getMetaData()
     */
    public ConnectionMetaData getMetaData() throws ResourceException
    {
        final String method = "getMetaData()";
        loggingLoc.entering(method);
        try
        {
            return (ConnectionMetaData) m_managedConnection.getMetaData();
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIConnection#close()
     */
    public void close() throws ResourceException
    {
        final String method = "close()";
        loggingLoc.entering(method);
        try
        {
            // Checked first so that a second close throws BIResourceException instead of firing
            // another event; the event carries this handle, so it is sent before the reference is
            // cleared.
            assertConnection();
            m_managedConnection.fireConnectionClosedEvent(this);
            m_managedConnection = null;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.IBIConnection#invalidate()
     */
    public void invalidate() throws BIResourceException
    {
        final String method = "refresh()";
        loggingLoc.entering(method);
        try
        {
            assertConnection();
            // Unlike close, the reference is kept, so the handle still passes assertConnection
            // after the error event.
            m_managedConnection.fireConnectErrorOccurredEvent(this);
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIConnection#associateConnection(javax.resource.spi.ManagedConnection)
     */
    public void associateConnection(ManagedConnection managedConnection)
    {
        final String method = "associateConnection(ManagedConnection)";
        loggingLoc.entering(method);
        try
        {
            m_managedConnection = (JdbcManagedConnection) managedConnection;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIConnection#dissociateManagedConnection()
     */
    protected void dissociateManagedConnection()
    {
        final String method = "dissociateManagedConnection()";
        // Unregisters from the managed connection only when one is present, so a repeated call
        // just leaves the field null.
        if (m_managedConnection != null)
            m_managedConnection.unregisterConnection(this);
        m_managedConnection = null;
    }

    /**
     * @throws com.sap.ip.bi.sdk.exception.BIResourceException
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIConnection#assertConnection()
     */
    protected void assertConnection() throws BIResourceException
    {
        final String method = "assertConnection()";
        if (m_managedConnection == null)
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1101");
    }

    public IBIOlap getOlap() throws BIResourceException
    {
        final String method = "getOlap()";
        loggingLoc.entering(method);
        try
        {
            // Always throws, with the message looked up under the locale of the inherited
            // connectionInfo.
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_4000");
        }
        finally
        {
            loggingLoc.exiting();
        }
    }
    
    public IBIRelational getRelational() throws BIResourceException
    {
        final String method = "getRelational()";
        loggingLoc.entering(method);
        try
        {
            if (relational == null)
                relational = new JdbcRelational(this);
            return relational;
        }
        finally
        {
            loggingLoc.exiting();
        }
    }
    
    /**
     * @return Liefert die zugehörige Verbindung zur Datenquelle
     * @see com.sap.ip.bi.sdk.dac.connector.impl.BIConnection#getConnection()
     */
    public Connection getConnection() throws BIResourceException
    {
        final String method = "getConnection()";
        loggingLoc.entering(method);
        try
        {
            assertConnection();
            return (Connection) m_managedConnection.getConnection();
        }
        finally
        {
            loggingLoc.exiting();
        }
    }
}
