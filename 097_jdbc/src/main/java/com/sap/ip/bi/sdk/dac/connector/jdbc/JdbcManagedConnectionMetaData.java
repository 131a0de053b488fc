/*
 * Serves as both managed-connection and connection metadata by forwarding the product name,
 * version and user to the managed connection's connection. Each call asks again, so the values
 * follow whatever connection the managed connection holds at that moment.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnectionMetaData;

/**
 * The database product and user of a JDBC managed connection.
 */
class JdbcManagedConnectionMetaData implements ManagedConnectionMetaData, ConnectionMetaData
{
    /**
     * The managed connection being described, fixed at construction.
     */
    private final JdbcManagedConnection m_managedConnection;

    public JdbcManagedConnectionMetaData(JdbcManagedConnection managedConnection)
    {
        m_managedConnection = managedConnection;
    }

    public String getEISProductName() throws ResourceException
    {
        // Whatever the connection's own call throws reaches the caller unchanged.
        return m_managedConnection.getConnection().getEISProductName();
    }

    public String getEISProductVersion() throws ResourceException
    {
        return m_managedConnection.getConnection().getEISProductVersion();
    }

    public String getUserName() throws ResourceException
    {
        return m_managedConnection.getConnection().getUserName();
    }

    /** Each managed connection holds one JDBC connection; the factory sets no limit. */
    public int getMaxConnections() throws ResourceException
    {
        return 0;
    }
}
