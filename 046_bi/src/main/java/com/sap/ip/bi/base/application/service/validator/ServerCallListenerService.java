/*
 * Holds the single process-wide IServerCallListenerService in a static field and mirrors it into
 * ServiceRegistry. Every read and write of that field is synchronized on MONITOR_LOCK, which
 * DefaultRfcListenerService.init also takes so its check-then-set is atomic. A non-null
 * setInstance replaces and registers the instance, null shuts down the current one and unregisters
 * it, and release takes the null path.
 */
package com.sap.ip.bi.base.application.service.validator;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class ServerCallListenerService extends CoreService implements IServerCallListenerService
{
  public static final Object MONITOR_LOCK = new Object();

  protected static IServerCallListenerService s_singleton;

  protected ServerCallListenerService()
  {
    super();
  }

  public static final IServerCallListenerService getInstance()
  {
    synchronized(MONITOR_LOCK)
    {
      return ServerCallListenerService.s_singleton;
    }
  }

  protected static final void setInstance(IServerCallListenerService instance)
  {
    synchronized(MONITOR_LOCK)
    {
      if(instance==null)
      {
        try
        {
          if (ServerCallListenerService.s_singleton != null)
          {
            ServerCallListenerService.s_singleton.serviceShutdown();
          }
        }
        catch (Throwable t)
        {
          // Shutdown errors are only printed, so the field and the registry entry are still
          // cleared.
          t.printStackTrace();
        }
        ServerCallListenerService.s_singleton = null;
        ServiceRegistry.removeServiceInstance(IServerCallListenerService.class);
      }
      else
      {
        ServerCallListenerService.s_singleton = instance;
        ServiceRegistry.addServiceInstance(IServerCallListenerService.class, ServerCallListenerService.s_singleton);
      }
    }

  }

  public static void release()
  {
    setInstance(null);
  }

}
