/*
 * Holds the current mail service in a static field and keeps the ServiceRegistry entry for
 * IMailService in step with it, with every change made under MONITOR_LOCK.
 */
package com.sap.ip.bi.base.service.mail;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * Base class for mail service implementations. The current instance is registered in the Service Registry.
 * 
 */
public abstract class MailService extends CoreService implements IMailService {

    protected static IMailService s_singleton;
    protected static final Object MONITOR_LOCK = new Object();

    protected MailService() {
    }

    /**
     * A null argument shuts the current service down and unregisters it; a shutdown failure is
     * printed but does not stop the clearing. A non-null argument replaces the current service
     * without shutting the old one down.
     */
    protected final static void setInstance(IMailService service) {
        synchronized (MONITOR_LOCK) {
            if (service == null) {
                try {
                    if (s_singleton != null) {
                        s_singleton.serviceShutdown();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(IMailService.class);
            } else {
                s_singleton = service;
                ServiceRegistry.addServiceInstance(IMailService.class, s_singleton);
            }
        }
    }

    /**
     * Reading under the same lock returns the latest instance stored by setInstance.
     */
    public final static IMailService getInstance() {
        synchronized (MONITOR_LOCK) {
            return s_singleton;
        }
    }

    public static void release() {
        setInstance(null);
    }

}
