package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;

/**
 * Abstract base class for the connection landscape service.
 */
public abstract class ConnectorLandscapeService extends AbstractSessionBoundObject {

    public static Object MONITOR_LOCK = new Object();

    /**
     * Singleton instance for the service.
     */
    private static IConnectorLandscape connectorLandscapeSingleton;

    /**
     * Protected ctor without a session.
     */
    protected ConnectorLandscapeService() {
        // Passes a null session, so this instance is not bound to any session.
        super(null);
    }

    /**
     * Protected ctor bound to a session.
     *
     * @param session
     *            session this facade is associated to
     */
    protected ConnectorLandscapeService(final ISessionAnchor session) {
        super(session);
    }

    /**
     * Sets the connectorLandscape and registers it with the service registry; null unregisters it.
     *
     * @param connectorLandscape
     *            the connector landscape instance, or null
     */
    protected final static void setInstance(final IConnectorLandscape connectorLandscape) {
        // Clears the static field and removes the registry entry together so getInstance and the
        // ServiceRegistry never disagree; the registry key is this class, not the implementation
        // class.
        if (connectorLandscape == null) {
            connectorLandscapeSingleton = null;
            ServiceRegistry.removeServiceInstance(ConnectorLandscapeService.class);
        } else {
            // A second call with a non-null value replaces the previous landscape both here and in
            // the registry.
            connectorLandscapeSingleton = connectorLandscape;
            ServiceRegistry.addServiceInstance(ConnectorLandscapeService.class, connectorLandscapeSingleton);
        }
    }

    /**
     * Returns the connectorLandscape instance.
     *
     * @return the connectorLandscape instance
     */
    public final static IConnectorLandscape getInstance() {
        // Null before the first setInstance with a non-null value and after a reset with null.
        return connectorLandscapeSingleton;
    }
}
