package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;
import com.sap.ip.bi.base.service.session.ISessionSettings;

/**
 * Keeps one process-wide factory in a static field and mirrors it in the ServiceRegistry under
 * this class as key.
 */
public abstract class ConnectionPoolFactoryService {
    private static IConnectionPoolFactory connectionPoolFactorySingleton = null;
    public static Object MONITOR_LOCK = new Object();

    protected ConnectionPoolFactoryService() {

    }

    /**
     * Sets the shared <code>IConnectionPoolFactory</code>.<br>
     * <br>
     * 
     * @param factory
     *            the factory to register, or null to remove the current one
     */
    public static final void setInstance(final IConnectionPoolFactory factory) {
        // Null clears both the field and the registry entry; removal is requested even if nothing
        // was registered.
        if (factory == null) {
            connectionPoolFactorySingleton = null;
            ServiceRegistry.removeServiceInstance(ConnectionPoolFactoryService.class);
        } else {
            // A later call replaces the previous factory in both the field and the registry.
            connectionPoolFactorySingleton = factory;
            ServiceRegistry.addServiceInstance(ConnectionPoolFactoryService.class, connectionPoolFactorySingleton);
        }

    }

    /**
     * Gets the shared <code>IConnectionPoolFactory</code>.<br>
     * <br>
     * 
     * @return the default <code>IConnectionPoolFactory</code>.
     */
    public static final IConnectionPoolFactory getInstance() {
        return connectionPoolFactorySingleton;
    }

    /**
     * Not supported by this base class.
     * 
     * @throws UnsupportedOperationException
     *             always
     */
    public IConnectionPoolBase createConnectionPool(ISessionSettings settings) {
        throw new UnsupportedOperationException();
    }
}
