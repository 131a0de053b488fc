/*
 * A one-method interface that hands callers a JDBC Statement.
 */
package com.sap.ip.me.persist.jdbc;

import java.sql.Statement;

/**
 * Gives the JDBC statements of the database connection.
 */
public interface DBConnectionDelegate {

    public Statement getStatement();
}
