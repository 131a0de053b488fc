package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnection;
import com.sap.ip.bi.sdk.dac.connector.xmla.impl.Connection;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.INative;

import java.util.Locale;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.spi.ManagedConnection;

/**
 * Implementation of BIConnection for XMLA.
 */
class XmlaConnection extends BIConnection {

    /**
     * The managed connection for this connection.
     */
    private XmlaManagedConnection m_managedConnection = null;

    /**
     * reference to the interface
     */
    private IBIRelational relational = null;

    private IBIOlap olap = null;
    
    
    private INative xmlaNative = null;

    //Location and Category added for tracing and logging.
    private static final Location loc;
    private static final Category cat;
    static {
        loc = Location.getLocation(XmlaConnection.class.getName());
        cat = BILoggingSetup.CONNECTION.getCategory();
    }

    /**
     * Constructor. Will create a new connection from a managed connection.
     *
     * @param managedConnection
     *            the managed connection the new connection will be based on
     * @throws BIResourceException
     */
    public XmlaConnection(XmlaManagedConnection managedConnection)
            throws BIResourceException {
        // The managed connection's Connection is given a back-reference to this wrapper. A managed
        // connection that does not return the impl Connection type fails here with a
        // ClassCastException.
        m_managedConnection = managedConnection;
        ((Connection) m_managedConnection.getConnection()).setBIConnection(this);
    }

    /**
     * Returns whether OLAP is supported. Note at present this is the only
     * capability used by BIConnection, so any passing of other capabilities
     * will result in the return of <code>false</code>.
     *
     * @param capability
     *            the capability being queried as to support
     * @return true if OLAP is supported over this connection, otherwise false.
     * @throws BIResourceException
     *             if a system error occurs
     */
    public Boolean supports(IBIConnection.Supports capability)
            throws BIResourceException {
        // OLAP is the only capability reported as supported, and RELATIONAL gets false even though
        // getRelational still builds an object. A null capability throws NullPointerException.
        if (capability.equals(Supports.OLAP)) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    /**
     * Reports the <code>ConnectionMetaData</code> for the given connection.
     *
     * @return the <code>ConnectionMetaData</code> for this connection
     * @throws ResourceException
     *             if the connection is invalid
     */
    public ConnectionMetaData getMetaData() throws ResourceException {
        return (ConnectionMetaData) m_managedConnection.getMetaData();
    }

    /**
     * Required close behaviour as specified by connector package. This in turn
     * ultimately leads to the managed connection close.
     *
     * @throws ResourceException
     *             if the connection is invalid
     */
    public void close() throws ResourceException {
        // Closing an already closed connection throws here, before any managed-connection work.
        assertConnection();

        // Pass on default-cm-connection invalidation:
        if (m_managedConnection.getManagedConnectionFactory().m_defaultCM) {
            // Under the default connection manager no pool gets the closed event, so the managed
            // connection is destroyed outright.
            m_managedConnection.destroy();
        } else {
            // Notify listener that connection is closed
            m_managedConnection.fireConnectionClosedEvent(this);
        }

        // Clearing the reference makes isOpen return false and makes assertConnection throw from
        // now on.
        m_managedConnection = null;

    }

    /**
     * Invalidates this connection by notifying the listeners of the managed
     * connection with an error event.
     *
     * @exception BIResourceException
     *                if System error occurs
     */
    public void invalidate() throws BIResourceException {
        String strMethodName = "refresh()";
        // Tracing is paired with exiting in the finally block, so exit is logged even when
        // assertConnection throws.
        loc.entering(strMethodName);
        try {
            /*
             * Test that the connection is valid and throw the appropriate
             * error if not.
             */
            assertConnection();

            /*
             * An error event is fired against the listeners allowing them
             * to clean up the underlying connection.
             */
            m_managedConnection.fireConnectErrorOccurredEvent(this);
        } finally {
            loc.exiting();
        }
    }

    /**
     * Retrieve an implementation of INative.
     * @return INative implementation for Data Access.
     */
    public INative retrieveNative() {
        // Create a new XmlaNative from the connection on first use.
        // Ensure there will be only one Native per connection
        if (xmlaNative == null){
            // Created once and reused, so repeated calls return the same INative for this
            // connection.
            xmlaNative = new XmlaNative(this);
        }
        return xmlaNative; 
    }

    /**
     * Make sure that this connection is open.
     *
     * @return <code>true</code> if the connection is open, otherwise
     *         <code>false</code>.
     * @see com.sap.ip.bi.sdk.dac.connector.IBIConnection#isOpen()
     */
    public boolean isOpen() {
        // A closed or dissociated connection reports not open without touching the managed
        // connection.
        if (m_managedConnection == null) {
            return false;
        } else {
            try {
                // Any ResourceException from the managed connection's own check is read as closed
                // rather than passed on.
                m_managedConnection.assertConnection();
                return true;
            } catch (ResourceException re) {
                return false;
            }
        }
    }

    /**
     * Associates this connection with the given managed connection.
     *
     * @param managedConnection
     */
    public void associateConnection(ManagedConnection managedConnection) {
        // Only XmlaManagedConnection is accepted; any other type throws ClassCastException. No
        // unregister is done against a previous managed connection.
        m_managedConnection = (XmlaManagedConnection) managedConnection;
    }

    /**
     * Dissociates this connection from its managed connection.
     */
    protected void dissociateManagedConnection() {
        // dereference from the managed connection
        if (null != m_managedConnection) {
            // The managed connection is told first, so it stops tracking this handle before the
            // reference is dropped.
            m_managedConnection.unregisterConnection(this);
        }
        m_managedConnection = null;
    }

    /**
     * Test if the current connection is still active, and throw the appropriate
     * error if not.
     *
     * @exception BIResourceException
     *                if no underlying connection
     */
    protected void assertConnection() throws BIResourceException {
        if (m_managedConnection == null){
            // Raised with code 500 and message key sdk.dac.connector_1101 whenever no managed
            // connection is attached.
            throw new BIResourceException(Locale.getDefault(), cat, 500, loc,
                    "sdk.dac.connector_1101", null, null);
        }
    }

    public IBIOlap getOlap() throws BIResourceException {
        // Built on first call and cached, so every caller of this connection shares one IBIOlap.
        if (this.olap == null) {
            this.olap = new XmlaOlap(this);
        }
        return this.olap;
    }

    public IBIRelational getRelational() throws BIResourceException {
        // Built on first call and cached, like getOlap.
        if (this.relational == null) {
            this.relational = new XmlaRelational(this);
        }
        return this.relational;
    }

    public Connection getConnection() throws BIResourceException {
        // first test if we are valid
        assertConnection();
        // Only reached once assertConnection has passed, so the managed connection is non-null
        // here.
        return (Connection) m_managedConnection.getConnection();
    }
}
