package com.sap.ip.me.persist.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This interface forms the manager for the connection used by the
 * <code>DBAdmin</code>.
 *
 */
public interface DBConnectionManager {

	/**
	 * Returns a JDBC connection for immediately use.
	 *
	 * @return The JDBC connection for immediately use.
	 * @throws SQLException In case of a SQL exception occurred
	 */
	Connection getConnection() throws SQLException;

    /**
     * Returns a statement.
     * @return The statement
     */
    Statement getStatement();

	/**
	 * Restores the JDBC connection.
	 * @return The connection
	 */
	Connection restoreConnection();

	/**
	 * Calls <code>close()</code> of the connection to release all resources
	 * and all sessions this connection is connected with
     * @throws SQLException In case of a SQL exception occurred
	 */
	void closeConnection() throws SQLException;

    /**
     * Calls <code>close()</code> of the result set to release all resources.
     * @param rs The result set to be closed
     */
    void closeResultSet(ResultSet rs);

    /**
     * Calls <code>close()</code> of the statement to release all resources.
     * @param st The statement to be closed
     */
    void closeStatement(Statement st);
}
