/*
 * A plain SQLException subclass that passes reason, SQL state and vendor code through unchanged.
 */
package com.sap.ip.me.persist.jdbc;

import java.sql.SQLException;

/**
 * The database reports that a table does not exist.
 */
public class DBTableNotFoundSQLException extends SQLException {

    public DBTableNotFoundSQLException(String reason, String sqlState, int vendorCode) {
        super(reason, sqlState, vendorCode);
    }
}
