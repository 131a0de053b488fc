/*
 * Holds the process-wide memory pool service as a static singleton guarded by one lock, and
 * mirrors each change into the service registry. Setting a non-null service replaces the singleton
 * and registers it, while setting null shuts the current one down, clears it and deregisters it,
 * which is exactly what release does.
 */
package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * @Descr "Memory Pool Service instance."
 */
public abstract class MemoryPoolService extends CoreService implements IMemoryPoolService
{

    // -------------------------------------------------------------------------------------------
    // singleton

    protected static IMemoryPoolService s_singleton;

    /**
     * getInstance, setInstance and the lazy creation in the default service all synchronize on
     * this object.
     */
    protected static final Object MONITOR_LOCK = new Object();

    protected MemoryPoolService()
    {
    }

    protected static final void setInstance(final IMemoryPoolService service)
    {
        synchronized (MemoryPoolService.MONITOR_LOCK)
        {
            if (service == null)
            {
                try
                {
                    if (MemoryPoolService.s_singleton != null)
                    {
                        // A failure during shutdown is only printed, so the singleton is still
                        // cleared and deregistered below.
                        MemoryPoolService.s_singleton.serviceShutdown();
                    }
                }
                catch (final Throwable e)
                {
                    e.printStackTrace();
                }
                MemoryPoolService.s_singleton = null;
                ServiceRegistry.removeServiceInstance(IMemoryPoolService.class);
            }
            else
            {
                MemoryPoolService.s_singleton = service;
                ServiceRegistry.addServiceInstance(IMemoryPoolService.class, MemoryPoolService.s_singleton);
            }
        }
    }

    public static final IMemoryPoolService getInstance()
    {
        synchronized (MemoryPoolService.MONITOR_LOCK)
        {
            return MemoryPoolService.s_singleton;
        }
    }

    public static void release()
    {
        MemoryPoolService.setInstance(null);
    }

}
