/*
 * Manages one database connection shared by all instances through a static field and opens it
 * lazily. The first getConnection loads the driver named by the superclass, connects with the
 * user, password, a reconnect flag and any configured properties, records the product name and
 * version, refreshes optimizer statistics and turns off auto-commit. Closing or restoring sets the
 * field to null so the next call reopens it. A static representor created by the constructor is
 * handed to the table manager and used to drop every table when persistence is reset. Password
 * changes are sent as a statement and committed explicitly.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.core.DeviceConfiguration;
import com.sap.ip.me.spi.persist.IPersistenceException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * MaxDB specific database manager
 */
public class SAPDBManager extends DBManager {
	
	/**
	 * Static, so every instance shares one connection; closeConnection and restoreConnection set
	 * it to null so the next getConnection reconnects.
	 */
	private static Connection connection;
	private static final String USER_PROP = "user"; //$NON-NLS-1$
	private static final String PASS_PROP = "password"; //$NON-NLS-1$
	private static final String RECONNECT_PROP = "reconnect"; // $NON-NLS-1$
	
	/**
	 * Static but assigned in the constructor, so the most recently created instance's representor
	 * is the one all instances use.
	 */
	private static DBRepresentor representor;
	private static final String UPDATE_STAT_STATEMENT = "Update Statistics As Per System Table";  //$NON-NLS-1$

	/**
	 * Constructor
	 *  
	 */
	public SAPDBManager() {
		representor = new SAPDBRepresentorImpl(this);
	}

	/**
	 * Gets the singleton JDBC connection
	 */
	public Connection getConnection() throws SQLException {
		// Setup runs only on the first call, or on the first call after the connection was closed.
		if (connection == null) {
			try {
				// load the driver
				Class.forName(super.getDriverClassName());
			} catch (Throwable t) {
				throw new IPersistenceException(t);
			}

			String url = super.getDBUrl();
			String user = super.getUserName();
			String password = super.getPassword();
			connection = getConnection(url, user, password);
			DatabaseMetaData dbMeta = connection.getMetaData();

			// create full database name
			StringBuffer temp = new StringBuffer(80);
			temp.append(dbMeta.getDatabaseProductName()).append(' ').append(
					dbMeta.getDatabaseProductVersion());

			// build logging message
			StringBuffer sb = new StringBuffer("Connected to Database: ").append( //$NON-NLS-1$
					temp).append(" JDBC ").append(dbMeta.getDriverVersion()); //$NON-NLS-1$

			// The product name and version, separated by a space, are published as device
			// information.
			DeviceConfiguration.setInformation("DATABASE_FULLNAME", temp.toString()); //$NON-NLS-1$

			Trace.getInstance("MI/Persistence").log(70, sb.toString());

			// Runs before auto-commit is turned off; a failure is only logged and does not stop
			// the connection from being returned.
			optimizeDatabase();

			// Set the persistence facade to work with the database
			connection.setAutoCommit(false);
		}

		return connection;
	}

    private Connection getConnection(String url, String user, String password) throws SQLException {
        Properties props = new Properties();
        props.put(USER_PROP, user);
        props.put(PASS_PROP, password);
        
        // Configured properties are added afterwards, so a configured key with the same name
        // replaces user, password or reconnect.
        props.put(RECONNECT_PROP, "on");
        
        MeIterator keys = getDBConnectionPropertyKeys();
        while(keys.hasNext()) {
            String key = (String)keys.next();
            String value = getDBConnectionPropertyValue(key);
            props.put(key, value);
            Trace.getInstance("MI/Persistence").log(90,
                "DB connection property \"{0}\" set to value \" {1}\"", key, value);
        }
        // DriverManager finds the driver class loaded by Class.forName in getConnection.
        return DriverManager.getConnection(url, props);
    }
	
	/**
	 * Closes the singleton connection
	 */
	public void closeConnection() throws SQLException {
		// The shared statement is closed before the connection it belongs to.
		super.closeStatement();
		// close connection
		if (connection != null) {
			connection.close();
			connection = null;
			Trace.getInstance("MI/Persistence").log(70,"Connection to MaxDB was closed"); //$NON-NLS-1$
		}
	}

	/**
	 * Creates a new instance of the persistence transaction manager specific for
	 * MaxDB
	 */
	protected DBPersistenceManagerImpl createTransactionManagerInstance(
			DBTableMap tableMap) {
		return new DBPersistenceManagerImpl(tableMap, this, this);
	}

	/**
	 * Creates and returns an instance of database table admin specific to
	 * MaxDB
	 */
	protected DBTableManager createTableAdmin() throws SQLException {
		return new DBTableManager(representor);
	}

	/**
	 * Returns false when the statistics statement fails; the statement is closed in every case.
	 */
	public boolean optimizeDatabase() {
		Statement stmt = null;
		try {
			stmt = connection.createStatement();
			Trace.getInstance("MI/Persistence").log(90,
					UPDATE_STAT_STATEMENT);

			stmt.execute(UPDATE_STAT_STATEMENT);
			return true;// If successful
		} catch (java.sql.SQLException sqlEx) {
			Trace.getInstance("MI/Persistence").log(60,
					"Update of optimizer statistics failed. Make sure you have at least MAXDB version 7.5.00.23 installed"); //$NON-NLS-1$
			return false;
		} finally {
			closeStatement(stmt);
		}
	}

	/**
	 * Closes an open connection and reopens it through getConnection; in both branches an
	 * SQLException is logged and turned into IPersistenceException.
	 */
	public Connection restoreConnection() {
		if (connection != null) {
			try {
				connection.close();
				connection = null;
				Trace.getInstance("MI/Persistence").log(70,"Connection to DB2e was closed"); //$NON-NLS-1$
				return getConnection();
			} catch (SQLException e) {
				Trace.getInstance("MI/Persistence").logException(
						"Connection could not be restored", e, false); //$NON-NLS-1$
				throw new IPersistenceException("Cannot restore database connection"); //$NON-NLS-1$
			}

		} else {
			try {
				return getConnection();
			} catch (SQLException e) {
				Trace.getInstance("MI/Persistence").logException(
						"Connection could not be restored", e, false); //$NON-NLS-1$
				throw new IPersistenceException("Cannot restore database connection"); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Overwrites superclass solution
	 */
	protected DBRepresentor getRepresentor() {
		return representor;
	}

        /**
         * Delete all application tables from database.
         * @throws SQLException
         */
        void resetPersistence() throws SQLException {
            super.resetPersistence();
            // Names are collected before any drop so the metadata result set is closed before
            // tables are dropped.
            Vector tableNames = new Vector();
            String[] tableTypes = new String[1];
            tableTypes[0] = "TABLE";	    	    //$NON-NLS-1$
            // Null catalog, schema and name pattern mean no filtering, so every table of type
            // TABLE is listed; column 3 of getTables is the table name.
            ResultSet rset = getConnection().getMetaData().getTables(null, null, null, tableTypes);
            while(rset.next()) {
                tableNames.addElement(rset.getString(3));
            }
            rset.close();
            Enumeration enumeration = tableNames.elements();
            while(enumeration.hasMoreElements()){
				// Drop the table, which indices, and all table
				// content will be deleted as well.
                representor.dropTable((String) enumeration.nextElement());
            }
        }
        
        public boolean changePassword(String oldPass, String newPass) {
            try {
                Trace.getInstance("MI/Persistence").log(90, "Altering MaxDB password"); //$NON-NLS-1$
                StringBuffer sb = new StringBuffer(100);
                sb.append("ALTER PASSWORD ").append(oldPass).append(" TO ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    .append(newPass);
                int updCount = getStatement().executeUpdate(sb.toString());
                // Auto-commit is off on this connection, so the change is committed explicitly; on
                // SQLException the error is processed and false is returned.
                connection.commit();
                return true;
            }
            catch (SQLException e) {
                DBPersistenceRuntimeImpl.processSQLException(e, "error during ALTER PASSWORD"); //$NON-NLS-1$
                return false;
            }
        }
}
