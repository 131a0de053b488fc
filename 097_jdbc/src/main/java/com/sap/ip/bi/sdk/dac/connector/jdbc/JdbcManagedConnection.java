package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.AbstractManagedConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionDetails;
import com.sap.ip.bi.sdk.dac.connector.jdbc.impl.Connection;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIRemappingProperties;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.security.auth.Subject;

/**
 * JdbcManagedConnection
 *
 */
public class JdbcManagedConnection extends AbstractManagedConnection implements IBIConnectionDetails {

    // Debug controls
    private static final boolean tracePrivateMethods = true;

    /**
     * Location used for entry/exit tracing in every method of this class.
     */
    private static final Location loggingLoc = Location
            .getLocation("com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnection"); //$NON-NLS-1$
    private static final Category loggingCat = BILoggingSetup.CONNECTION.getCategory();

    private IBIMonitor monitor = null;
    /**
     * Reference to the managed connection factory.
     */
    protected JdbcManagedConnectionFactory m_managedConnectionFactory;

    private JdbcConnectionProperties m_request_info;

    private String user;

    private String passwd;

    /*
     * Constructor.
     */
    protected JdbcManagedConnection(JdbcManagedConnectionFactory managed_connection_factory, Subject subject,
            JdbcConnectionProperties request_info) throws ResourceException {
        final String method = "JdbcManagedConnection(JdbcManagedConnectionFactory, Subject, JdbcConnectionProperties)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {
            m_managedConnectionFactory = managed_connection_factory;
            m_logWriter = managed_connection_factory.m_logWriter;
            m_subject = subject;
            m_request_info = request_info;
            // The factory properties become defaults of a new Properties object, so keys set below
            // shadow them without changing the factory's own set.
            try {

                // start from the factory settings and overlay the request properties
                Properties connProps = new Properties(managed_connection_factory.m_properties);
                // With a Subject, user and password are set to empty strings and the request
                // properties are ignored entirely. Without one, each request property overrides
                // the factory value of the same key.
                if (subject != null) {
                    connProps.setProperty(JdbcConnectionProperties.Parameter.USER.name, ""); //$NON-NLS-1$
                    connProps.setProperty(JdbcConnectionProperties.Parameter.PASSWD.name, ""); //$NON-NLS-1$
                } else if (request_info != null && request_info.m_properties != null) {
                    // if properties are not set on connectionspec then they will be null
                    Enumeration e = request_info.m_properties.keys();
                    while (e.hasMoreElements()) {
                        // Keys are cast to String; a non-String key raises ClassCastException,
                        // which the catch below logs and wraps.
                        String key = (String) e.nextElement();
                        connProps.setProperty(key, request_info.getProperty(key));
                    }
                }

                // connectionInfo is read from the new connection, so it is set only once connect
                // succeeds.
                connection = Connection.connect(connProps);
                connectionInfo = connection.getConnectionInfo();
            } catch (Exception ex) {
                // Any failure while building the properties or connecting is logged and rethrown
                // as BIResourceException with message key sdk.dac.connector_1100.
                loggingCat.logThrowableT(500, loggingLoc, ex.toString(), ex);
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1100", ex); //$NON-NLS-1$
            }
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Returns true if and only if the given Subject and ConnectionRequestInfo match this managed connection.
     */
    protected boolean equals(JdbcManagedConnectionFactory managed_connection_factory, Subject subject,
            JdbcConnectionProperties request_info) throws ResourceException {
        // Returns false when exactly one of the two subjects is null, or when both are set and
        // differ. A null factory argument skips the factory check.
        final String method = "equals(JdbcManagedConnectionFactory, Subject, JdbcConnectionProperties)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {

            // the connection subject must match
            if ((m_subject != null && subject == null) || (m_subject == null && subject != null)) {
                return false;
            } else if (m_subject != null) {
                if (!m_subject.equals(subject)) {
                    return false;
                }
            }

            // the mc factory must match even though it is checked at the pooling manager
            if (managed_connection_factory != null) {
                if (!this.m_managedConnectionFactory.equals(managed_connection_factory)) {
                    return false;
                }
            }

            // the connectionspec must match as well
            if (!(subject != null || compareProperties(request_info))) {
                return false;
            }

            return true;
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Compare the connection that is running with the new one requested.
     * 
     * @param other the connection
     * @return true if both are the same
     * @throws ResourceException
     */
    protected boolean compareProperties(JdbcConnectionProperties other) throws ResourceException {
        // A null argument compares against the factory properties. A non-null argument whose
        // m_properties is null has the factory's set written into it, so the caller's object is
        // changed by this call.
        final String method = "compareProperties(JdbcConnectionProperties)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {

            JdbcConnectionProperties request_info = null;
            // if this null, we are called by new JdbcManagedConnection
            if (other == null) {
                request_info = new JdbcConnectionProperties(m_managedConnectionFactory.m_properties);
            } else {
                request_info = other;
            }

            if (request_info.m_properties == null) {
                request_info.m_properties = m_managedConnectionFactory.m_properties;
            }

            Properties connectionProperties = this.connection.getProperties();
            // get the original properties passed into the connection
            // there may be mapped properties employed!
            if (connectionProperties instanceof BIRemappingProperties) {
                // Compare against the keys as originally supplied, before any remapping, so they
                // line up with the request keys.
                connectionProperties = ((BIRemappingProperties) connectionProperties).getUnmapped();
            }

            // A connection holding fewer properties than requested cannot match. For example, 3
            // stored keys against 4 requested gives false without looking at any values.
            if (connectionProperties.size() < request_info.m_properties.size()) {
                loggingLoc
                        .debugT(
                                loggingCat,
                                "connection.getProperties().size() < request_info.m_properties.size()" + connection.getProperties().size() + "  " + request_info.m_properties.size()); //$NON-NLS-1$ //$NON-NLS-2$
                loggingLoc.exiting(new Boolean(false));
                return false;
            }

            boolean is_equal = true;

            String key, valueMC, valueNew;

            Enumeration keys = connectionProperties.keys();
            // Only the connection's keys are walked, so request keys absent from it are caught
            // only by the size check above. The loop stops at the first mismatch.
            while (keys.hasMoreElements() && is_equal) {

                key = (String) keys.nextElement();
                valueMC = connectionProperties.getProperty(key);
                valueNew = request_info.m_properties.getProperty(key);

                loggingLoc.debugT(loggingCat, "key:" //$NON-NLS-1$
                        + key
                        + "valueMC:" //$NON-NLS-1$
                        + valueMC
                        + "valueNew:" //$NON-NLS-1$
                        + valueNew);

                // e.g. MC has a user name and the new request has not,  we are differnt!
                if (valueMC != null && valueMC.length() > 0 && (valueNew == null || valueNew.length() == 0)) {
                    is_equal = false;
                } else if ((valueMC == null || valueMC.length() == 0) && valueNew != null && valueNew.length() > 0) {
                    is_equal = false;
                } else if (valueMC != null && valueNew != null && (!valueMC.equals(valueNew))) {
                    is_equal = false;
                }
            }

            loggingLoc.debugT(loggingCat, "compareProperties  is_equal " + is_equal); //$NON-NLS-1$
            loggingLoc.exiting(new Boolean(is_equal));

            return is_equal;
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Returns a new handle on each call; the Subject and info arguments are not used here.
     */
    public Object getConnection(Subject subject, ConnectionRequestInfo info) throws ResourceException {
        final String method = "getConnection(Subject, ConnectionRequestInfo)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {

            // make sure connection is not closed
            assertConnection();

            // by the time the MC gets here, the connection handle has already
            // been matched with the MC
            return new JdbcConnection(this);
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * AS asks this MC to close itself. The MC does not physically get closed. It is reused. But all ConnectionHandles
     * associated with this MC must be closed This is called by AS during return of this connection to the pool. So the
     * handle will automatically associate on a new use.
     */
    public void cleanup() throws ResourceException {
        // Keeps the physical connection open for reuse but detaches every handle, so no handle
        // stays bound to this connection after it returns to the pool.
        final String method = "cleanup()"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {

            // we do not actually close
            // however, we have to pull out the associated connections
            synchronized (m_associated_connections) {
                // Works on a clone, so changes to m_associated_connections made while handles are
                // dissociated do not disturb the loop. The list is emptied afterwards in every
                // case.
                Vector list = (Vector) (m_associated_connections.clone());
                int num_connections = list.size();
                for (int i = 0; i < num_connections; i++) {
                    JdbcConnection connection = (JdbcConnection) list.elementAt(i);

                    connection.dissociateManagedConnection();
                }
                m_associated_connections.removeAllElements();
            }
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Called during reassociation of a connection handle
     */
    public void associateConnection(Object connection) throws ResourceException {
        // Rejects null and any object that is not a JdbcConnection before checking that this
        // connection is still open.
        final String method = "associateConnection(Object)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {

            // this should never be null
            if (connection == null) {
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1101"); //$NON-NLS-1$
            }

            // this should never be an instance of a mc
            if (!(connection instanceof JdbcConnection)) {
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector_1007", new Object[] { connection //$NON-NLS-1$
                        .getClass().toString() });
            }

            assertConnection();

            ((JdbcConnection) connection).associateConnection(this);
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    public ManagedConnectionMetaData getMetaData() throws ResourceException {
        final String method = "getMetaData()"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {
            assertConnection();
            return new JdbcManagedConnectionMetaData(this);
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    public JdbcManagedConnectionFactory getManagedConnectionFactory() {
        final String method = "getManagedConnectionFactory()"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {
            return m_managedConnectionFactory;
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * Removes only the first occurrence; if the handle is not registered, nothing changes.
     */
    protected void unregisterConnection(JdbcConnection connection) {
        final String method = "unregisterConnection(JdbcConnection)"; //$NON-NLS-1$
        if (tracePrivateMethods) {
            loggingLoc.entering(method); //$NON-NLS-1$
        }
        try {
            m_associated_connections.removeElement(connection);
        } finally {
            if (tracePrivateMethods) {
                loggingLoc.exiting();
            }
        }
    }

    /**
     * These overrides only call super. Redeclaring them here makes them reachable from this
     * package, as matchManagedConnections calls getConnection.
     */
    @Override
    protected ConnectorConnection getConnection() throws BIResourceException {
        return super.getConnection();
    }

    @Override
    protected void fireConnectionClosedEvent(javax.resource.cci.Connection connection) throws BIResourceException {
        super.fireConnectionClosedEvent(connection);
    }

    @Override
    protected void fireConnectErrorOccurredEvent(javax.resource.cci.Connection connection) throws BIResourceException {
        super.fireConnectErrorOccurredEvent(connection);
    }

}
