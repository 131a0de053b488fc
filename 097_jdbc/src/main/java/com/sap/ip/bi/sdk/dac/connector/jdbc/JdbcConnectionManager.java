package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;

/**
 * The connection manager of a JDBC connection factory used outside a
 * container: every request opens a managed connection of its own, which is
 * destroyed when its handle is closed.
 */
class JdbcConnectionManager extends BIConnectionManager
{
}
