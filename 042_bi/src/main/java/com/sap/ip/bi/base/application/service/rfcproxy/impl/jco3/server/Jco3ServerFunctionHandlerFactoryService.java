package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * Singleton wrapper for the instantiation of the
 * <code>IJco3ServerFunctionHandlerFactoryService</code>
 *
 * @see IJco3ServerFunctionHandlerFactoryService
 */
public abstract class Jco3ServerFunctionHandlerFactoryService extends CoreService implements
        IJco3ServerFunctionHandlerFactoryService {
    /**
     * Read and written only while holding MONITOR_LOCK.
     */
    private static IJco3ServerFunctionHandlerFactoryService s_singleton;

    /**
     * Public so that subclass init methods can hold this same lock across their null check and
     * setInstance.
     */
    public static final Object MONITOR_LOCK = new Object();

    protected Jco3ServerFunctionHandlerFactoryService() {
    }

    /**
     * Sets/clears the <code>IJco3ServerFunctionHandlerFactoryService</code>
     * instance
     *
     * @param newInstance
     *            the <code>IJco3ServerFunctionHandlerFactoryService</code>
     *            instance to set or <code>null</code> to clear the current
     *            instance
     */
    protected final static void setInstance(final IJco3ServerFunctionHandlerFactoryService newInstance) {
        // Clearing shuts the old instance down first. A failure during shutdown is printed and
        // does not stop removal from the registry.
        synchronized (MONITOR_LOCK) {
            if (newInstance == null) {
                try {
                    if (s_singleton != null) {
                        s_singleton.serviceShutdown();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(IJco3ServerFunctionHandlerFactoryService.class);
            } else {
                // Setting a new instance does not shut the previous one down. It only replaces the
                // reference and the registry entry.
                s_singleton = newInstance;

                // make sure the current registered instance is replaced:
                ServiceRegistry.addServiceInstance(IJco3ServerFunctionHandlerFactoryService.class, s_singleton);
            }
        }
    }

    /**
     * Returns the current <code>IJco3ServerFunctionHandlerFactoryService</code>
     * instance
     *
     * @return the singleton instance
     */
    public static final IJco3ServerFunctionHandlerFactoryService getInstance() {
        // The read is synchronized, so an instance set by another thread under the same lock is
        // seen.
        synchronized (MONITOR_LOCK) {
            return s_singleton;
        }
    }

    /**
     * Release the instance
     */
    public static void release() {
        // just replace with null and the singleton will be cleaned up properly:
        setInstance((IJco3ServerFunctionHandlerFactoryService) null);
    }
}
