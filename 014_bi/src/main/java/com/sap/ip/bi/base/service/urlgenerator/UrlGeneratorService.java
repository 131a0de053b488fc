package com.sap.ip.bi.base.service.urlgenerator;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class UrlGeneratorService
   extends CoreService
   implements IUrlGenerator  
{
   /**
    * Read and written only while holding MONITOR_LOCK.
    */
   private static IUrlGenerator s_singleton      = null;
   /**
    * Public so that subclasses can hold the same lock across a check-then-set, as
    * DefaultUrlGeneratorService.init does.
    */
   public static final Object MONITOR_LOCK       = new Object();

   /**
    * Constructor.
    *
    */
   protected UrlGeneratorService()
   {
      /* Nothing to do */
      return;
   }

   /**
    * Set the singleton-instance and register it in the {@link ServiceRegistry}. Passing NULL shuts down the current instance
    * and removes it from the registry.
    *
    * @param serviceInstance
    *           The desired UrlGeneratorInstance. NULL is allowed.
    */
   protected static final void setInstance(IUrlGenerator serviceInstance)
   {
      synchronized (MONITOR_LOCK)
      {
         if (null == serviceInstance)
         {
            // A failing shutdown is printed and swallowed, so the singleton is still cleared and
            // removed from the registry.
            try
            {
               if (null != s_singleton)
               {
                  s_singleton.serviceShutdown();
               }
            }
            catch (Throwable th)
            {
               th.printStackTrace();
            }
            s_singleton = null;

            ServiceRegistry.removeServiceInstance(IUrlGenerator.class);
         }
         else
         {
            // Replacing an existing instance does not shut down the old one; only a null argument
            // does.
            s_singleton = serviceInstance;

            ServiceRegistry.addServiceInstance(IUrlGenerator.class, s_singleton);
         }
         return;
      }
   }

   /**
    * Returns the singleton instance of the UrlGeneratorService {@link IUrlGenerator}.
    * 
    * @return The UrlGeneratorService singleton.
    */
   public static final IUrlGenerator getInstance()
   {
      synchronized (MONITOR_LOCK)
      {
         return s_singleton;
      }
   }

   
   /**
    * Release the UrlGeneratorService instance
    */
   public static void release()
   {
      setInstance(null);
   }
}
