/*
 * Returns fixed strings that describe the JDBC resource adapter: its name, short description,
 * version, connector spec version and an empty vendor name.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectorMetaData;
import com.torberel.connector.metadata.IConnectorMetaData;

/**
 * Description of the JDBC connector as a resource adapter.
 */
class JdbcConnectorMetaData extends BIConnectorMetaData implements IConnectorMetaData
{
    public String getAdapterVersion()
    {
        return "1.0";
    }

    public String getAdapterVendorName()
    {
        return "";
    }

    public String getAdapterName()
    {
        return "BI JDBC Connector";
    }

    public String getAdapterShortDescription()
    {
        return "Relational access to JDBC data sources";
    }

    public String getSpecVersion()
    {
        // This is the connector architecture spec version, separate from the adapter's own version
        // above.
        return "1.5";
    }
}
