/*
 * Serves as both managed-connection and connection metadata by forwarding the product name,
 * version and user to the managed connection's connection. Each call asks again, so the values
 * follow whatever connection it holds at that moment.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnectionMetaData;

/**
 * Describes the data source of an ODBO managed connection, as its physical
 * connection reports it.
 */
class OdboManagedConnectionMetaData implements ManagedConnectionMetaData, ConnectionMetaData
{
    /**
     * The managed connection being described, fixed at construction.
     */
    private final OdboManagedConnection m_managedConnection;

    public OdboManagedConnectionMetaData(OdboManagedConnection managedConnection)
    {
        m_managedConnection = managedConnection;
    }

    public String getEISProductName() throws ResourceException
    {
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

    public int getMaxConnections() throws ResourceException
    {
        // Zero, which ManagedConnectionMetaData defines as no limit or an unknown one.
        return 0;
    }
}
