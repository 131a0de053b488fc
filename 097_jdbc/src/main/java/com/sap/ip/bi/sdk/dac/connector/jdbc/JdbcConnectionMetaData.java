/*
 * Adapts a managed connection's metadata to the connector metadata interface by storing it in an
 * inherited field.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionMetaData;
import com.torberel.connector.connection.IConnectionMetaData;

import javax.resource.spi.ManagedConnectionMetaData;

class JdbcConnectionMetaData
    extends BIConnectionMetaData
    implements IConnectionMetaData
{
    public JdbcConnectionMetaData(ManagedConnectionMetaData managedConnectionMetaData)
    {
        super();
        m_managedConnectionMetaData = managedConnectionMetaData;
    }
}
