package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.torberel.connector.connection.IConnectionSpecMetaData;

/**
 * Describes the connection properties of the ODBO connector.
 */
class OdboConnectionSpecMetaData implements IConnectionSpecMetaData
{
}
