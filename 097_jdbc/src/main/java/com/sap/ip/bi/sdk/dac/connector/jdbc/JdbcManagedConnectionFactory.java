package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnectionSpec;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

/**
 * JdbcManagedConnectionFactory
 *
 */
public class JdbcManagedConnectionFactory extends JdbcConnectionProperties implements ManagedConnectionFactory {
	
	private static final Location loggingLoc = Location
			.getLocation("com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory"); //$NON-NLS-1$
	private static final Category loggingCat = BILoggingSetup.CONNECTION.getCategory();
	
	/**
	 * transient: the log writer is not serialized with the factory.
	 */
	protected transient PrintWriter m_logWriter;
	/**
	 * One metadata instance is shared by all factories.
	 */
	private static JdbcConnectorMetaData m_pResourceAdapterMetadata = new JdbcConnectorMetaData();

	
	/**
	 * Create a connection factory instance. The connection factory instance will be initialized with a connection
	 * manager instance.
	 * 
	 * @param connectionManager - The application server specific connection manager instance.
	 * @return A connection factory instance. It will be an object of class that implements ConnectionFactory interface.
	 */
	public Object createConnectionFactory(ConnectionManager connectionManager) throws ResourceException {
		final String method = "createConnectionFactory(ConnectionManager)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return new JdbcConnectionFactory(this, connectionManager);
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Create a connection factory instance. This method can be used in a non-managed execution model.
	 * 
	 * @return A connection factory instance. It will be an object of class that implements ConnectionFactory interface.
	 */
	public Object createConnectionFactory() throws ResourceException {
		final String method = "createConnectionFactory()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			// Non-managed use passes a null connection manager.
			return new JdbcConnectionFactory(this, null);
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Create a new physical connection to the underlying EIS resource manager.
	 * 
	 * @param subject default caller's security information
	 * @param info additional caller's security information
	 * @return the ManagedConnection instance representing the physical connection.
	 */
	public ManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo info)
			throws ResourceException {
		final String method = "createManagedConnection(Subject, ConnectionRequestInfo)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {			
			// info is cast without a check, so any other ConnectionRequestInfo type fails with
			// ClassCastException. A null info is passed through and handled by the connection
			// constructor.
			return new JdbcManagedConnection(this, subject, (JdbcConnectionProperties) info);
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Returns the matching connection for the use with the resource adapter.
	 * 
	 * @param connectionSet a set of connections
	 * @param subject default caller's security information
	 * @param info additional caller's security information
	 * @return a matching managed connection
	 */
	public ManagedConnection matchManagedConnections(Set connectionSet, Subject subject, ConnectionRequestInfo info)
			throws ResourceException {
		// Returns the first pooled JdbcManagedConnection that matches and still holds a
		// connection. Entries of other types are skipped. Returning null tells the container to
		// create a new connection.
		final String method = "JdbcManagedConnectionfactory:matchManagedConnections(Set, Subject, ConnectionRequestInfo)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			writeLog(m_logWriter, "matchManagedConnections()", 0);

			Iterator i = connectionSet.iterator();
			// find the first one in the pool that works !!!
			while (i.hasNext()) {
				Object c = null;
				if ((c = i.next()) instanceof JdbcManagedConnection) {
					JdbcManagedConnection mc = (JdbcManagedConnection) c;
					// pass into the MC all of the ManagedConnectonFactory settings AND
					// any new request parameters that are passed in.
					if (mc.equals(this, subject, (JdbcConnectionProperties) info)) {
						try {
							// only hand out a managed connection that still holds a connection
							if (mc.getConnection() != null) {
								loggingCat.logT(100, loggingLoc, "JdbcManagedConnection match is found for "
										+ mc.toString());
								return mc;
							}
						} catch (Exception ex) {
							loggingCat.logThrowableT(100, loggingLoc,
									"JdbcManagedConnection is in an error state for " + mc.toString(), ex);
						}
					}
				}
			}
			writeLog(m_logWriter, "matchManagedConnections()", 2);
			return null;
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Set the log writer for the managed connection factory.
	 * 
	 * @param logWriter log writer for the managed connection factory
	 */
	public void setLogWriter(PrintWriter logWriter) throws ResourceException {
		final String method = "setLogWriter(PrintWriter)"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			m_logWriter = logWriter;
		} finally {
			loggingLoc.exiting();
		}

	}

	/**
	 * Get the log writer for the managed connection factory.
	 * 
	 * @return log writer for the managed connection factory
	 */
	public PrintWriter getLogWriter() throws ResourceException {
		final String method = "getLogWriter()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return m_logWriter;
		} finally {
			loggingLoc.exiting();
		}
	}

	/**
	 * Writes the specified log message. Prefixes the message with the connector name.
	 * 
	 * @param pw Print-writer object
	 * @param method method name
	 * @param status status of the operation
	 * 
	 */
	static synchronized protected void writeLog(PrintWriter pw, String method, int status) {
		// Without a writer nothing is logged. Because the method is static synchronized,
		// concurrent calls are serialized on the class lock, so one call's prefix, padding and
		// status stay together.
		if (pw == null) {
			return;
		}
		final String JDBC_CONFIGURED_CONNECTOR_NAME = "[JDBC] "; //$NON-NLS-1$
		pw.print(JDBC_CONFIGURED_CONNECTOR_NAME + "  " + method);
		// right justify
		int istart = 61 - method.length();
		for (int i = istart; i > 0; i--) {
			pw.print(' ');
		}
		// Status 0 prints enter, 1 prints inside, and any other value prints leave.
		if (status == 0) {
			pw.println("enter, [SUCCESS]");
		} else if (status == 1) {
			pw.println("inside,[SUCCESS]");
		} else {
			pw.println("leave, [SUCCESS]");
		}
	}

	/**
	 * Get the resource adapter metadata.
	 * 
	 * @return Resource adapter metadata object
	 */
	public ResourceAdapterMetaData getResourceAdapterMetaData() throws ResourceException {
		final String method = "getResourceAdapterMetaData()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return m_pResourceAdapterMetadata;
		} finally {
			loggingLoc.exiting();
		}
	}

	public IConnectionSpec getNewConnectionSpec() {
		final String method = "getNewConnectionSpec()"; //$NON-NLS-1$
		loggingLoc.entering(method);
		try {
			return new JdbcConnectionSpec();		
		} finally {
			loggingLoc.exiting();
		}
	}

}
