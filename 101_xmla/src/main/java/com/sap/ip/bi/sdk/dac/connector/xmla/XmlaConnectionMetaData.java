/*
 * Holds the managed connection's metadata for the XMLA connector by storing it in the
 * m_managedConnectionMetaData field inherited from BIConnectionMetaData; it adds no state or
 * methods of its own.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionMetaData;
import com.torberel.connector.connection.IConnectionMetaData;

import javax.resource.spi.ManagedConnectionMetaData;

/**
 * The implementation of the <code>ConnectionMetaData</code> for xmla.
 */
class XmlaConnectionMetaData extends BIConnectionMetaData
                                                    implements IConnectionMetaData {

    /**
     * Constructor.
     *
     */
    public XmlaConnectionMetaData(ManagedConnectionMetaData managedConnectionMetaData) {
        // The argument is stored as given, with no null check.
        m_managedConnectionMetaData = managedConnectionMetaData;
    }
}
