package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;

/**
 * The connection manager an ODBO connection factory uses outside a
 * container: it opens a new managed connection for each request.
 */
class OdboConnectionManager extends BIConnectionManager
{
}
