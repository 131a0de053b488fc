package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnectionSpec;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

/**
 * The factory is itself a set of connection properties, and they serve as defaults for every
 * managed connection it creates.
 */
public class OdboManagedConnectionFactory extends OdboConnectionProperties
        implements
            ManagedConnectionFactory {
    private static final Location loc = Location
            .getLocation(OdboManagedConnectionFactory.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION
            .getCategory();

    protected PrintWriter m_logWriter;

    /**
     * Flag to indicate whether the default ConnectionManager will be used or
     * creating one
     */
    protected transient boolean m_defaultCM = false;

    /**
     * Metadata for connector
     */
    private static OdboConnectorMetaData m_pResourceAdapterMetadata = new OdboConnectorMetaData();

    /**
     * Creates a new ODBO ConnectionFactory instance using the given
     * connection manager.
     * 
     * @param connectionManager
     *            The App. server provided default connection manager
     * @return An instance of a specific ODBO ConnectionFactory
     */
    public Object createConnectionFactory(
            ConnectionManager connectionManager)
            throws BIResourceException {
        return new OdboConnectionFactory(this, connectionManager);
    }

    /**
     * Creates a new ODBO ConnectionFactory instance without a connection
     * manager.
     * 
     * @return An instance of a specific ODBO ConnectionFactory
     */
    public Object createConnectionFactory() throws BIResourceException {
        // This is the only place the flag is set, and it is never reset.
        m_defaultCM = true; // indicate that there is a default ConnectionManager
        return new OdboConnectionFactory(this, null);
    }

    /**
     * Creates a new physical connection to the underlying ODBO data
     * source. (see interface)
     * 
     * @param subject
     * @param connInfo
     * @return javax.resource.spi.ManagedConnection(new instance of an
     *         ODBOManagedConnection)
     */
    public ManagedConnection createManagedConnection(
            Subject subject,
            ConnectionRequestInfo connInfo)
            throws BIResourceException {

        // A request info that is not an OdboConnectionProperties causes a ClassCastException. A
        // null request info is passed on as is.
        return new OdboManagedConnection(this, subject,
                (OdboConnectionProperties) connInfo);
    }

    /**
     * Tries to find a reusable connection in the given set of managed
     * connections. A managed connection matches if it was created by this
     * factory and its subject and connection properties are equal to the
     * requested ones. If no match is found, null is returned.
     * 
     * @param connectionSet
     * @param subject
     * @param connInfo
     * @return OdboManagedConnection
     */
    public ManagedConnection matchManagedConnections(
            Set connectionSet, Subject subject,
            ConnectionRequestInfo connInfo)
            throws BIResourceException {
        // The first matching OdboManagedConnection in iteration order is returned. Other element
        // types are skipped. On a match the method returns before the exit log calls below.
        loc.entering("matchManagedConnections()");
        OdboManagedConnectionFactory.writeLog(m_logWriter,
                "matchManagedConnections()", 0);

        // Check connection in pool
        Iterator i = connectionSet.iterator();
        Object c;
        while (i.hasNext()) {
            if ((c = i.next()) instanceof OdboManagedConnection) {
                OdboManagedConnection mc = (OdboManagedConnection) c;
                if (mc.equals(this, subject,
                        (OdboConnectionProperties) connInfo)) {
                    loc
                            .debugT(cat,
                                    "OdboManagedConnectionfactory::matchManagedConnections()::Found match!");
                    return mc;
                }
            }
        }

        // no connection was returned at the end of connection set
        writeLog(m_logWriter, "matchManagedConnections()", 2);
        loc.exiting();
        return null;
    }

    /**
     * Set the log writer for this ManagedConnectionFactory instance.
     * 
     * @param pLogWriter
     */
    public void setLogWriter(PrintWriter pLogWriter) throws BIResourceException {
        this.m_logWriter = pLogWriter;
    }

    /**
     * Gets the log writer for this ManagedConnectionFactory instance
     * 
     * @return the log writer, or null if none was set
     */
    public PrintWriter getLogWriter() throws BIResourceException {
        return m_logWriter;
    }

    /**
     * Writes a status line for a method to the given log writer, which was
     * set via setLogWriter(PrintWriter)
     * 
     * @param pw
     * @param method
     * @param status 0 for enter, 1 for inside, otherwise leave
     */
    protected static synchronized void writeLog(PrintWriter pw,
            String method, int status) {
        // A null writer turns this logging off. The method is static synchronized, so lines
        // written through it from different threads do not interleave.
        if (pw == null)
            return;

        pw.print("[ADO]    " + method);

        // The method name is padded to 61 characters so the status lines up. For example,
        // "matchManagedConnections()" has 25 characters and gets 36 spaces. Longer names get none.
        int istart = 61 - method.length();
        for (int i = istart; i > 0; --i) {
            pw.print(' ');
        }
        // Any status other than 0 or 1 prints "leave", so the 2 used by matchManagedConnections
        // also means leave.
        if (status == 0) {
            pw.println("enter, [SUCCESS]");
        } else if (status == 1) {
            pw.println("inside,[SUCCESS]");
        } else {
            pw.println("leave, [SUCCESS]");
        }

    }

    /**
     * Returns Metadata of the connector
     * 
     * @return OdboConnectorMetaData
     */
    public ResourceAdapterMetaData getResourceAdapterMetaData()
            throws BIResourceException {
        // One metadata instance is shared by all factories.
        return m_pResourceAdapterMetadata;
    }

    /**
     * Get a new connection spec object to be used in the createConnection for
     * the ODBO connection factory.
     * 
     * @return a new OdboConnectionSpec
     */
    public IConnectionSpec getNewConnectionSpec() {
        return new OdboConnectionSpec();
    }

    /**
     * Serializing of a ManagedConnectionFactory instance is not allowed.
     * 
     * @param out
     * @throws NotSerializableException
     */
    private void writeObject(ObjectOutputStream out)
            throws NotSerializableException {
        // Any attempt to serialize or deserialize a factory fails, with the class name as the
        // message.
        throw new NotSerializableException(this.getClass().getName());
    }

    /**
     * De-Serializing of a ManagedConnectionFactory instance is not allowed.
     * 
     * @param in
     * @throws NotSerializableException
     */
    private void readObject(ObjectInputStream in)
            throws NotSerializableException {
        throw new NotSerializableException(this.getClass().getName());
    }
}
