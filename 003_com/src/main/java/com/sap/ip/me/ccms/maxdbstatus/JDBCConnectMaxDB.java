/*
 * Runs a single-value SQL query against the client database over the connection of the JDBC
 * persistence and returns the int result. Every failure is folded into -1.
 */
package com.sap.ip.me.ccms.maxdbstatus;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.persist.jdbc.DBManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Reads status figures of the client database with SQL statements, over
 * the connection of the JDBC persistence.
 */
public final class JDBCConnectMaxDB {

    private JDBCConnectMaxDB() {
    }

    /**
     * Runs the query and returns the int in the first column of its first
     * row; -1 if there is none or the query fails.
     */
    public static int getStatus(String sql) {
        try {
            // The cast needs the current persistence to be the JDBC one; any other implementation
            // ends in the catch and returns -1.
            DBManager manager = (DBManager) PersistenceImplementation.getImplementation().getDBManagerInstance();
            Connection connection = manager.getConnection();
            Statement statement = connection.createStatement();
            // The inner try closes the statement both after a result and after a failing query;
            // the connection itself stays open.
            try {
                ResultSet rs = statement.executeQuery(sql);
                // An empty result also returns -1, so callers cannot tell it apart from an error
                // or from a stored value of -1.
                return rs.next() ? rs.getInt(1) : -1;
            } finally {
                statement.close();
            }
        } catch (Exception e) {
            Trace.getInstance("MI/CCMS").logException(70, e);
            return -1;
        }
    }
}
