/*
 * Returns fixed strings that describe the ODBO resource adapter: its name, short description,
 * version, connector spec version and an empty vendor name.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectorMetaData;
import com.torberel.connector.metadata.IConnectorMetaData;

/**
 * Describes the ODBO resource adapter.
 */
class OdboConnectorMetaData extends BIConnectorMetaData implements IConnectorMetaData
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
        return "BI ODBO Connector";
    }

    public String getAdapterShortDescription()
    {
        return "OLAP access to OLE DB for OLAP providers";
    }

    public String getSpecVersion()
    {
        // This is the connector architecture spec version, separate from the adapter's own
        // version.
        return "1.5";
    }
}
