/*
 * Creates repository Connection objects and records each in a static synchronized map from
 * connection id to a weak reference. The ConnectionSpec overload of getConnection also fills empty
 * M1 and M2 workspace requests from what the connection reports available, and registers the
 * remaining requested ones with the RepositoryServer. connectionClose drops the entry, and a close
 * that leaves the map empty finalizes the RepositoryServer. getConnectionsDescription renders the
 * live entries as an HTML table.
 */
package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.Workspace;
import com.sap.tc.logging.Location;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Reference;
import javax.resource.cci.ResourceAdapterMetaData;

public class ConnectionFactory implements IConnectionFactory {

    static final long       serialVersionUID   = -927573549207804296L;

    /**
     * Transient, so it is left out when the factory is serialized.
     */
    private transient Reference     referenceJNDI      = null;

    /**
     * Shared by all factory instances; a collected connection's id stays as a key until
     * connectionClose and still counts in the emptiness check there.
     */
    private static transient Map    connections        = Collections.synchronizedMap(new HashMap());

    /**
     * connectionFactoryClass is declared below with no initializer, so it is still null here; this
     * expression loads and stores the class, and the later declaration does not reset it.
     */
    protected static final transient Location location =
        Utilities.getUtilities().getLocation(ConnectionFactory.connectionFactoryClass == null ? ConnectionFactory.connectionFactoryClass = loadClass("com.sap.ip.mmr.ConnectionFactory") : ConnectionFactory.connectionFactoryClass);

    static Class                    connectionFactoryClass;

    public Connection getConnection() throws ResourceException {
        final String method = "getConnection()";
        Connection con = new Connection(this, createConnectionSpec());
        connections.put(con.getConnectionId(), new WeakReference(con));
        location.debugT(method, MMRResourceAccessor.getInstance().getMessageText(con, "2300"), new Object[] { con.getConnectionId() });
        return con;
    }

    public Connection getConnection(javax.resource.cci.ConnectionSpec properties) throws ResourceException {
        final String method = "getConnection(javax.resource.cci.ConnectionSpec properties)";
        location.entering(method);
        Connection con = new Connection(this, properties);
        connections.put(con.getConnectionId(), new WeakReference(con));
        
        // Only this package's ConnectionSpec carries workspace sets; any other spec skips the
        // workspace handling.
        if (properties instanceof ConnectionSpec) {
            ConnectionSpec cs = (ConnectionSpec) properties;
            List wsaM1 = con.getWorkspacesAvailableM1();
            // An empty M1 request takes every available M1 workspace, e.g. requested {} with
            // available {A, B} becomes {A, B}.
            if (cs.getWorkspacesM1() == null || cs.getWorkspacesM1().size() <= 0) {
                Iterator iter = wsaM1.iterator();
                while (iter.hasNext()) {
                    Workspace w = (Workspace) iter.next();
                    cs.getWorkspacesM1().add(w);
                }
            }
            // register requested M1 workspaces that are not yet available
            Set seta = new HashSet();
            // For example, requested {A, C} with available {A, B} registers only C via
            // registerWorkspace(C, 1); a request just filled above registers nothing.
            seta.addAll(wsaM1);
            Set set = cs.getWorkspacesM1();
            Iterator iter = set.iterator();
            while(iter.hasNext()) {
                Workspace w = (Workspace) iter.next();
                if (!seta.contains(w)) {
                    RepositoryServer.getRepositoryServer().registerWorkspace(w, 1);
                }
            }
            
            List wsaM2 = con.getWorkspacesAvailableM2();
            // Unlike M1, an empty M2 request is filled from the available list, and a non-empty
            // one has every member passed to registerWorkspace with 2, with no availability check.
            if (cs.getWorkspacesM2().size() <= 0) {
                cs.getWorkspacesM2().addAll(wsaM2);
            }
            else {
                iter = cs.getWorkspacesM2().iterator();
                while(iter.hasNext()) {
                    Workspace w = (Workspace) iter.next();
                    // register the workspace
                    RepositoryServer.getRepositoryServer().registerWorkspace(w, 2);
                }
            }
        }
        location.debugT(method, MMRResourceAccessor.getInstance().getMessageText(con, "2300"), new Object[] { con.getConnectionId() });
        location.exiting(method);
        return con;
    }

    public Connection getConnection(String connectionId) throws ResourceException {
        // Yields null once the connection has been garbage-collected, since its entry remains
        // until connectionClose.
        return (Connection) ((WeakReference) connections.get(connectionId)).get();
    }

    public javax.resource.cci.ConnectionSpec createConnectionSpec() throws ResourceException {
        return new ConnectionSpec();
    }

    public ResourceAdapterMetaData getMetaData() throws ResourceException {
        return null;
    }

    public void setReference(Reference reference) {
        this.referenceJNDI = reference;
    }

    public Reference getReference() {
        return referenceJNDI;
    }

    public void connectionClose(Connection connection) {
        if (connection == null) {
            return;
        }
        boolean last;
        // Removal and the size check form one step under the map's own lock, so no other put or
        // remove can fall between them.
        synchronized (connections) {
            connections.remove(connection.getConnectionId());
            last = connections.size() == 0;
        }
        if (last) {
            // all connections closed; finalize the repository server
            try {
                // Only BaseRuntimeException and BaseException are caught; they are logged, not
                // passed on to the closing caller.
                RepositoryServer.getRepositoryServer().finalizer();
            }
            catch (BaseRuntimeException e) {
                Repository.category.error(location, e.toString());
            }
            catch (BaseException e) {
                Repository.category.error(location, e.toString());
            }
        }
    }

    public static String getConnectionsDescription() {
        StringBuffer state = new StringBuffer();
        state.append("<table cellspacing=\"0\" cellpadding=\"5\" width=\"100%\">");

        // Iterates a snapshot of the values so concurrent puts or removes cannot disturb the loop;
        // collected connections are skipped.
        Iterator iter = new ArrayList(connections.values()).iterator();
        while (iter.hasNext()) {
            WeakReference wr = (WeakReference) iter.next();
            Connection con = (Connection) wr.get();
            if (con == null) {
                continue;
            }
            state.append("<tr>");
            state.append("<td>");
            state.append(con.getConnectionId());
            state.append("</td>");

            state.append("<td>");
            state.append(con.getConnectionSpec().isReadOnly());
            state.append("</td>");

            state.append("<td>");
            state.append(con.getConnectionSpec().getProperties().toString());
            state.append("</td>");

            state.append("</tr>");
        }
        state.append("</table>");
        return state.toString();
    }

    /**
     * Loads the class for the given name. In case of failure, a
     * NoClassDefFoundError is thrown.
     */
    static Class loadClass(String className) {
        try {
            // A ClassNotFoundException becomes an error carrying only its message, not the
            // exception as its cause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
