/*
 * Keeps one process-wide connection pool factory in a static field and mirrors it into the service
 * registry under this class. A subclass must call setInstance before getInstance returns anything
 * but null; the base createConnectionPool always throws UnsupportedOperationException.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.session.ISessionSettings;

/**
 * Abstract base class for the connection pool factory service.
 */
public abstract class ConnectionPoolFactoryService {

    private static IConnectionPoolFactory connectionPoolFactorySingleton;

    public static Object MONITOR_LOCK = new Object();

    protected ConnectionPoolFactoryService() {
    }

    protected final static void setInstance(final IConnectionPoolFactory connectionPoolFactory) {
        // Passing null clears both the field and the registry entry, so later getInstance calls
        // return null.
        if (connectionPoolFactory == null) {
            connectionPoolFactorySingleton = null;
            ServiceRegistry.removeServiceInstance(ConnectionPoolFactoryService.class);
        } else {
            connectionPoolFactorySingleton = connectionPoolFactory;
            ServiceRegistry.addServiceInstance(ConnectionPoolFactoryService.class, connectionPoolFactorySingleton);
        }
    }

    public final static IConnectionPoolFactory getInstance() {
        return connectionPoolFactorySingleton;
    }

    public IConnectionPoolBase createConnectionPool(final ISessionSettings config) {
        throw new UnsupportedOperationException();
    }
}
