/*
 * Gives relational access (catalogs, schemas, tables, columns, queries, result sets and the native
 * JDBC connection) for a connection handle by forwarding each call to the impl Connection taken
 * from that handle. The constructor fetches that Connection once and caches it in jdbcConn,
 * together with its connection info, whose locale is used for error messages. jdbcConn is assigned
 * only in the constructor, so every later call goes to the Connection that the handle held at that
 * moment. Most public methods wrap the forwarded call in entering/exiting trace calls on the
 * shared Location.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.IBIRelationalObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.jdbc.impl.Connection;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.ResultSet;
import java.util.List;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * JdbcRelational
 *
 */
public class JdbcRelational implements IBIRelational {
	
	private static final boolean tracePrivateMethods = false;
	
	private static final Location loggingLoc = Location
			.getLocation("com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcRelational"); //$NON-NLS-1$
	private static final Category loggingCat = BILoggingSetup.CONNECTION.getCategory();
	
	private IBIMonitor monitor = null;

	private JdbcConnection m_connection = null;

	private Connection jdbcConn = null;

	/**
	 * Starts as DEFAULT so the constructor can build a localized exception before any connection
	 * has been resolved, for example when the handle is null.
	 */
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	
	/**
	 * Private, so the only way to get an instance is through the constructor that checks its
	 * handle.
	 */
	private JdbcRelational() {
	}

	public JdbcRelational(JdbcConnection connection) throws BIResourceException {
		final String method = "JdbcRelational(JdbcConnection)"; //$NON-NLS-1$
		try {
			this.m_connection = connection;
			// A null handle fails at once with connector_1101, using the default locale.
			if (m_connection == null) {
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1101"); //$NON-NLS-1$
			}
			jdbcConn = m_connection.getConnection();
			try{
				// If the Connection does not implement IBIConnectionDetails, the cast throws
				// ClassCastException, which the catch below does not handle. A ResourceException
				// from getConnectionInfo falls back to DEFAULT instead of aborting, so the null
				// check below still has a locale.
				if (jdbcConn != null){			
					connectionInfo = ((IBIConnectionDetails) jdbcConn).getConnectionInfo();
				}else{
                    connectionInfo = IBIConnectionInfo.DEFAULT;
                }
			}catch (ResourceException ex){
                connectionInfo = IBIConnectionInfo.DEFAULT;
			}
			// When jdbcConn is null, connectionInfo has been set to DEFAULT above. rel_4002 is
			// therefore reported in the default locale, and it is logged through throwing before
			// it propagates.
			if (jdbcConn == null) {
				BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_4002");
				loggingLoc.throwing(method, rex);
				throw rex;
			}
		} catch (java.lang.Throwable e) {
			throw e;
		}
	}
	
	/**
	 * Reports FALSE instead of throwing when there is no connection. Other methods skip this check
	 * because the constructor never leaves jdbcConn null.
	 */
	public Boolean supports(Supports feature) throws BIResourceException{
		if(jdbcConn != null)
			return jdbcConn.supports(feature);
		else 
			return Boolean.FALSE;
	}

	/**
	 * Like the accessors that follow, this adds only tracing around the forwarded call. Results
	 * and exceptions come straight from the cached Connection.
	 */
	public List getCatalog() throws BIResourceException {
		final String method = "getCatalog()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getCatalog();
		} finally {
			loggingLoc.exiting();
		}
	}

	public Catalog getCurrentCatalog() throws BIResourceException {
		final String method = "getCurrentCatalog()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getCurrentCatalog();
		} finally {
			loggingLoc.exiting();
		}
	}

	public void setCurrentCatalog(Catalog current) throws BIResourceException {
		final String method = "setCurrentCatalog(Catalog)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			jdbcConn.setCurrentCatalog(current);
		} finally {
			loggingLoc.exiting();
		}		
	}
	
	public List getSchema() throws BIResourceException {
		final String method = "getSchema()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getSchema();
		} finally {
			loggingLoc.exiting();
		}
	}
	
	public void setCurrentSchema(Schema schema) throws BIResourceException {
		final String method = "setCurrentSchema(Schema)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			jdbcConn.setCurrentSchema(schema);
		} finally {
			loggingLoc.exiting();
		}		
	}

	public Schema getCurrentSchema() throws BIResourceException {
		final String method = "getCurrentSchema()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getCurrentSchema();
		} finally {
			loggingLoc.exiting();
		}
	}
	
	public List getTable() throws BIResourceException {
		final String method = "getTable()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getTable();
		} finally {
			loggingLoc.exiting();
		}		
	}
	
	public List getTableTypes() throws BIResourceException {
		final String method = "getTableTypes()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getTableTypes();
		} finally {
			loggingLoc.exiting();
		}
	}

    public IBIRelationalObjectFinder getObjectFinder() throws BIResourceException {
		final String method = "getObjectFinder()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getObjectFinder();
		} finally {
			loggingLoc.exiting();
		}
	}
	
	public IBIQuery createQuery() throws BIResourceException {
		final String method = "createQuery()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.createQuery();
		} finally {
			loggingLoc.exiting();
		}	
	}

	public RefPackage getRefPackage(String packageClassName) throws BIResourceException {
		final String method = "getRefPackage()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getRefPackage(packageClassName);
		} finally {
			loggingLoc.exiting();
		}	
	}

	public List getColumn(Table table) throws BIResourceException {
        final String method = "getColumn(Table)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getColumn(table);
		} finally {
			loggingLoc.exiting();
		}
	}		
	
	/**
	 * Overloads are chosen at compile time. An IBIQuery held in a variable declared as Object goes
	 * to getResultSet(Object) below, not here.
	 */
	public ResultSet getResultSet(IBIQuery query) throws BIResourceException {
		final String method = "getResultSet(IBIQuery)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getResultSet(query);
		} finally {
			loggingLoc.exiting();
		}
	}
	
	public ResultSet getResultSet(Object nativeQuery) throws BIResourceException {
        final String method = "getResultSet(Object)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return jdbcConn.getResultSet(nativeQuery);
		} finally {
			loggingLoc.exiting();
		}
	}

	public Object getNativeRepresentation(IBIQuery query) throws BIResourceException {
		final String method = "getNativeRepresentation(IBIQuery)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try{
			return jdbcConn.getNativeRepresentation(query);
		} finally {
			loggingLoc.exiting();
		}
	}
	
    /**
     * Unlike the other forwarding methods, this one checks for null itself and traces only the
     * throw, not entry and exit.
     */
    public java.sql.Connection getNativeJDBCConnection() throws BIRuntimeException, BIResourceException {
        final String method = "getNativeJDBCConnection"; //$NON-NLS-1$
		if ( jdbcConn == null ) {
		    BIResourceException rex = new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.rel_4002");
            loggingLoc.throwing(method, rex);
		    throw rex;
		}
		return jdbcConn.getNativeJDBCConnection();
	}

}
