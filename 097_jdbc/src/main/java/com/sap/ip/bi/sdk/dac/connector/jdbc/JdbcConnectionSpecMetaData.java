package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.torberel.connector.connection.IConnectionSpecMetaData;

/**
 * Metadata of a JDBC connection spec.
 */
class JdbcConnectionSpecMetaData implements IConnectionSpecMetaData
{
}
