/*
 * Answers the connector metadata queries with constant strings: adapter name, short description,
 * adapter and specification versions, and vendor name; nothing is read from a connection, so the
 * answers never change at run time.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectorMetaData;
import com.torberel.connector.metadata.IConnectorMetaData;

/**
 * Describes the XMLA resource adapter.
 */
class XmlaConnectorMetaData extends BIConnectorMetaData implements IConnectorMetaData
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
        return "BI XMLA Connector";
    }

    public String getAdapterShortDescription()
    {
        return "OLAP access to XML for Analysis data sources";
    }

    public String getSpecVersion()
    {
        return "1.5";
    }
}
