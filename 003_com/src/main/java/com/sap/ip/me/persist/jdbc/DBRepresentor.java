package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.persist.jdbc.formatters.DBSqlFormatter;
import com.sap.ip.me.spi.persist.IClassDescriptor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This abstract class cares about Tables and Columns representing metadata.
 * It also cares about creating Blob tables.
 */
public abstract class DBRepresentor {

	/**
	 * Source of both the connection and the statement used by the helpers below.
	 */
	private DBConnectionManager connectionMngr;

	/**
	 * Returns an SQLException adapted to the underlying database driver.
	 * 
	 * @param sqe
	 *            - error thrown by sql
	 * @param msg
	 *            - message associated with the error
	 * 
	 * @return - an exception containing a verified error string
	 */
	public abstract SQLException getVerifiedSQLException(SQLException sqe, String msg);

	/*
	 * ------------------------------------------- Create and Drop
	 */

	/**
	 * Creates a table and the columns as is specified in the ClassDescriptor.
	 * 
	 * @param tableName
	 *            - name of table to create
	 * @param renameColumnIndex
	 * @param classDescriptor
	 *            - description of the Table to create
	 */
	public abstract void createTable(String tableName, int renameColumnIndex, ClassDescriptor classDescriptor)
			throws SQLException;

	/**
	 * created a table from spi classes - same logic as createTable
	 * 
	 * @param tableName
	 * @param renameColumnIndex
	 * @param classDescriptor
	 * @throws SQLException
	 */
	public abstract void spiCreateTable(String tableName, int renameColumnIndex, IClassDescriptor classDescriptor)
			throws SQLException;

	/**
	 * Creates a table that contains all the attributes needed as specified in
	 * the Array
	 * 
	 * @param tableName
	 * @param attributeDescriptors
	 * @throws SQLException
	 */
	public abstract void createTable(String tableName, DBAttributeDescriptorImpl[] attributeDescriptors)
			throws SQLException;

	public abstract void dropTable(String tableName) throws SQLException;

	/**
	 * Checks whether a table exists in the DB and that it has the correct
	 * structure
	 * 
	 * @param tableName -
	 *            the table name
	 * @param attributeDescriptors -
	 *            the collection of expected columns
	 * @return - true if it exists false if not
	 */
	public abstract boolean verifyTableExists(String tableName, DBAttributeDescriptorImpl[] attributeDescriptors)
			throws SQLException;

	/*
	 * ------------------------------------------- Blob tables
	 */

	/**
	 * Creates a blob table.
	 * 
	 * @param tableName
	 *            Name of table to create
	 * @param attributeDescriptors
	 *            the columns of the blob table
	 */
	public abstract void createBlobTable(String tableName, DBAttributeDescriptorImpl[] attributeDescriptors)
			throws SQLException;

	/**
	 * Upper bound on table name length for the concrete database.
	 */
	abstract int getMaxTableNameLength();

	/*
	 * ------------------------------------ Abstract setup methods
	 */
	public abstract DBSqlFormatter getFormatter(AttributeType at);

	/*
	 * ------------------------------------ Non abstract methods
	 */
	public DBRepresentor(DBConnectionManager connectionMngr) {
		this.connectionMngr = connectionMngr;
	}

	/**
	 * Default blob size limit of 2,000,000; subclasses in this package may override it.
	 */
	int getMaxBlobSize() {
		return 2000000;
	}

	/**
	 * executes sql query on a statement
	 * 
	 * @param st
	 * @param sql
	 * @return the result set
	 * @throws SQLException
	 */
	public ResultSet executeQuery(Statement st, String sql) throws SQLException {
		return st.executeQuery(sql);
	}

	/**
	 * @return statement of the connection manager
	 */
	public Statement getStatement() {
		// Every update from this class runs on this one statement from the connection manager; it
		// is not closed here.
		return connectionMngr.getStatement();
	}

	/**
	 * executes sql update on a statement
	 * 
	 * @param sql
	 * @throws SQLException
	 */
	public void executeUpdate(String sql) throws SQLException {
		Statement st = getStatement();
		st.executeUpdate(sql);
	}

	/**
	 * @return connection
	 */
	public Connection getConnection() throws SQLException {
		return connectionMngr.getConnection();
	}

	/*
	 * ------------------------------------ Utility
	 */
	public void createSingleIndex(String tablename, DBAttributeDescriptorImpl ads) throws SQLException {
		StringBuffer sb = new StringBuffer(200);
		sb.append("CREATE INDEX ").append(tablename).append("_");
		sb.append(ads.getColumnName()).append(" ON ");
		sb.append(tablename).append(" (").append(ads.getColumnName()).append(")");

		String str = sb.toString();
		// The statement is traced at level 90 before it runs, so a failing statement is still
		// logged.
		Trace.getInstance("MI/Persistence").log(90, str);

		executeUpdate(str);
	}

}
