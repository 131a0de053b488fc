package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.impl.AbstractSessionBoundObject;

/**
 * Service for the application to access the data source info.<br>
 * 
 * For internal use. Is not supposed to be referenced directly from BICS application code.<br>
 * <br>
 */

public abstract class ConnectorLandscapeService extends AbstractSessionBoundObject {

    public static Object MONITOR_LOCK = new Object();

    private static IConnectorLandscape connectorLandscapeSingleton = null;

    protected ConnectorLandscapeService() {
        // Passes a null anchor to AbstractSessionBoundObject.
        super(null);
    }

    protected ConnectorLandscapeService(final ISessionAnchor anchor) {
        super(anchor);
    }

    /**
     * Sets the shared <code>IConnectorLandscape</code>.<br>
     * <br>
     * 
     * @param factory
     *            the landscape to register, or null to remove the current one
     */
    public static final void setInstance(final IConnectorLandscape factory) {
        // Unlike the pool factory service, the registry is touched only when a landscape is
        // currently set, so repeated null calls do nothing.
        if (factory == null) {
            if (connectorLandscapeSingleton != null) {
                connectorLandscapeSingleton = null;
                ServiceRegistry.removeServiceInstance(ConnectorLandscapeService.class);
            }
        } else {
            connectorLandscapeSingleton = factory;
            ServiceRegistry.addServiceInstance(ConnectorLandscapeService.class, connectorLandscapeSingleton);
        }

    }

    /**
     * Returns null before the first non-null setInstance call and after a reset with null.
     */
    public static final IConnectorLandscape getInstance() {
        return connectorLandscapeSingleton;
    }

}
