/*
 * Exposes the map it was built with as a connection property group; no copy is made, so later
 * changes to that map show through getProperties.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.torberel.connector.connection.IConnectionPropertyGroup;

import java.util.Map;

/**
 * The default group of the XMLA connection properties: all of them, by
 * name.
 */
class XmlaConnectionPropertyGroup implements IConnectionPropertyGroup
{
    private final Map m_properties;

    XmlaConnectionPropertyGroup(Map properties)
    {
        m_properties = properties;
    }

    public Map getProperties()
    {
        return m_properties;
    }
}
