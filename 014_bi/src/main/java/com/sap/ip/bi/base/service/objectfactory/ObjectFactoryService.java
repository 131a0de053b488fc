/*
 * Keeps one process-wide object factory in a static field guarded by MONITOR_LOCK and mirrors it
 * in the service registry under IObjectFactoryBase. setInstance with a service installs and
 * registers it, while setInstance with null, which release calls, shuts the current instance down
 * and unregisters it. getInstance and getInstanceBase return the same object typed as the plain or
 * extended interface, and both yield null until an instance is set.
 */
package com.sap.ip.bi.base.service.objectfactory;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * Provides an ObjectFactory. This generates an instance 
 * of an object from a class named in the ParameterList.
 *
 */
public abstract class ObjectFactoryService extends CoreService implements IObjectFactory
{
    public static final Object MONITOR_LOCK = new Object();

    private static IObjectFactoryBase s_singleton;

    protected ObjectFactoryService()
    {
    }

    //----------------------------------------------------
    // BI API
    //----------------------------------------------------
    protected final static void setInstance(IObjectFactoryBase service)
    {
        synchronized(MONITOR_LOCK)
        {
            if(service == null)
            {
                try
                {
                    if (s_singleton != null) {
                        // A failing shutdown is only printed, so the field is still cleared and
                        // the registry entry still removed afterwards.
                        s_singleton.serviceShutdown();
                    }
                }
                catch(final Throwable e)
                {
                    e.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(IObjectFactoryBase.class);
            }
            else
            {
                // Any earlier instance is replaced here without being shut down.
                s_singleton = service;
                ServiceRegistry.addServiceInstance(IObjectFactoryBase.class, s_singleton);
            }
        }
    }

    /** 
     * Returns the implemented instance of this service.
     * 
     * @return service instance
     */
    public static final IObjectFactory getInstance()
    {

        synchronized(MONITOR_LOCK)
        {
            return s_singleton;
        }
    }

    public static final IObjectFactoryBase getInstanceBase()
    {

        synchronized(MONITOR_LOCK)
        {
            return s_singleton;
        }
    }

    /**
     * Shuts down and unregisters the current instance.
     */
    public static void release()
    {
        ObjectFactoryService.setInstance(null);
    }
}
