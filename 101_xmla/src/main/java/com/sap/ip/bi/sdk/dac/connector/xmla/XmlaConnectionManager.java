package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;

/**
 * The connection manager an XMLA connection factory uses outside a
 * container: it opens a new managed connection for each request.
 */
class XmlaConnectionManager extends BIConnectionManager
{
}
