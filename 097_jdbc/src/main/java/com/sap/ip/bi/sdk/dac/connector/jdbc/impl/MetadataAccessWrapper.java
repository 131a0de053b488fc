/*
 * Gives access to JDBC database metadata, reconnecting and retrying once when a call fails with
 * SQLException. The static getMetaData connects if needed, fetches the metadata object, and on a
 * failure reconnects the Connection and tries once more, invalidating it if that also fails. An
 * instance fetches its metadata at construction; each getter calls it, and on failure reconnects,
 * refreshes jdbcMeta and retries. A reconnect closes and reopens the Connection's JDBC connection
 * and drops its metadata connection, so it affects every user of that Connection.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.ServerRTCounter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A wrapper class that provides access to a jdbc DatabaseMetaData object while handling reconnects. If a wrapped
 * method getX() fails, the connection is reestablished and the call is retried once.
 */

class MetadataAccessWrapper
{
	  private final static Location loggingLoc = Location.getLocation(MetadataAccessWrapper.class.getName());
	  private static final Category loggingCat = BILoggingSetup.METADATA.getCategory();

	  private DatabaseMetaData jdbcMeta;
	  private final Connection connection;
	  private final IBIConnectionInfo connectionInfo;
	
		static DatabaseMetaData getMetaData(Connection conn, IBIConnectionInfo connInfo) throws BIResourceException
		{
			loggingLoc.assertion(conn != null, "conn != null");
			loggingLoc.assertion(connInfo != null, "connInfo != null");
			// Connects only when no JDBC connection is held.
			if ( conn != null && !(conn.isAliveDB()) ){
				conn.connectDB();
			}
			/* get metadata object from connection, if it fails reconnect and retry (once) */
			try{
				return conn.getNativeJDBCConnection().getMetaData();
			} catch (SQLException e1) {
				loggingCat.logThrowableT (400, loggingLoc, e1.toString(), e1);
				conn.reconnectDB();
				try{
					return conn.getNativeJDBCConnection().getMetaData();
				}catch (SQLException e2){
					loggingLoc.catching(e2);
					// The second failure invalidates the connection and is reported as
					// sdk.dac.connector.jdbc_2000.
					conn.invalidate();
					throw new BIResourceException(connInfo.getLocale(), "sdk.dac.connector.jdbc_2000", e2);
				}

			}
		}
	  
	  MetadataAccessWrapper(Connection conn, IBIConnectionInfo connInfo) throws BIResourceException
	  {
	  	connection = conn;
	  	connectionInfo = connInfo;
		// Fetches the metadata eagerly, so the constructor can fail with BIResourceException.
		jdbcMeta = getMetaData(conn, connInfo);
	  }
	  
		private void reconnect() 
		throws BIResourceException
		{
			connection.reconnectDB();
			// The old metadata object belongs to the closed connection, so it is replaced with one
			// from the new connection.
			jdbcMeta = getMetaData(connection, connectionInfo);
		}
	  
	
	
		public ResultSet getTableTypes()
		throws BIResourceException, SQLException
		{
			ServerRTCounter perfCounter = ServerRTCounter.getInstance();
			try {
				// Counted once per call even when a retry happens; the finally block adds the
				// elapsed time whether the call succeeds or throws.
				perfCounter.incrementCounter();
				perfCounter.setTimer();
				
				try {
					return
						jdbcMeta.getTableTypes();
				} catch (SQLException e1){
					loggingCat.logThrowableT (400, loggingLoc, e1.toString(), e1);
					// One reconnect and one retry; a second SQLException invalidates the
					// connection and is rethrown unchanged.
					reconnect();
					try{
						return jdbcMeta.getTableTypes();
					} catch (SQLException e){
						connection.invalidate();
						throw e;
					}
				}
				
			} finally {
				perfCounter.addToTimer(2);
			}
		}
	
	
		/**
		 * Uses the same count, retry and invalidate sequence as getTableTypes, with the arguments
		 * passed unchanged on both attempts.
		 */
		public ResultSet getTables(String catalog, String schema, String tableNamePattern, String[] types) 
		throws BIResourceException, SQLException
		{
			ServerRTCounter perfCounter = ServerRTCounter.getInstance();
			try {
				perfCounter.incrementCounter();
				perfCounter.setTimer();
				
				try {
					return
						jdbcMeta.getTables(catalog, schema, tableNamePattern, types);		
				} catch (SQLException e1){
					loggingCat.logThrowableT (400, loggingLoc, e1.toString(), e1);
					reconnect();
					try{
						return		jdbcMeta.getTables(catalog, schema, tableNamePattern, types);
					} catch (SQLException e){
						connection.invalidate();
						throw e;
					}
				}
				
			} finally {
				perfCounter.addToTimer(2);
			}
		}
		
		/**
		 * Uses the same retry sequence; the column pattern and table name are passed as given on
		 * both attempts.
		 */
		public ResultSet getColumns(String catalog, String schema, String tableName, String columnNamePattern) 
		throws BIResourceException, SQLException
		{
			ServerRTCounter perfCounter = ServerRTCounter.getInstance();
			try {
				perfCounter.incrementCounter();
				perfCounter.setTimer();
				
				try {
					return
						jdbcMeta.getColumns(catalog, schema, tableName, columnNamePattern);		
				} catch (SQLException e1){
					loggingCat.logThrowableT (400, loggingLoc, e1.toString(), e1);
					reconnect();
					try{
						return
							jdbcMeta.getColumns(catalog, schema, tableName, columnNamePattern);
					} catch (SQLException e){
						connection.invalidate();
						throw e;
					}
				}
				
			} finally {
				perfCounter.addToTimer(2);
			}
		}
		

	  
}
