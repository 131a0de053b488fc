package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * This class implements the service to serve application specific informations
 * during startup.
 */
public abstract class ApplicationInitCallbackService extends CoreService implements IApplicationInitCallbackService 
{
	/** MONITOR_LOCK. <br><b>Access synchronization must be considered.</b><br> */
	public static final Object MONITOR_LOCK = new Object();

	/** singleton BaseService instance. Should be 'static' in concrete implementation! */
	protected static IApplicationInitCallbackService s_singleton = null;  

	/**
	 * This method is used to store a single instance for ApplicationService. <br><b>Access synchronization must be considered.</b><br>
	 * Passing <code>null</code> shuts down and unregisters the current instance.
	 */
	protected static final void setInstance(IApplicationInitCallbackService applicationCallbackService)
	{
		// All reads and writes of s_singleton hold MONITOR_LOCK, so setting, getting and releasing
		// never interleave.
		synchronized (MONITOR_LOCK)
		{
			if(applicationCallbackService == null)
			{
				// A failing shutdown is only printed. The instance is still cleared and
				// unregistered afterwards.
				try {
					if(s_singleton != null)
						s_singleton.serviceShutdown();
				}
				catch(Throwable t)
				{
					t.printStackTrace();
				}
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IApplicationInitCallbackService.class);		
			}
			else
			{
				// Replacing an existing instance does not shut the previous one down.
				s_singleton = applicationCallbackService;
				ServiceRegistry.addServiceInstance(IApplicationInitCallbackService.class, s_singleton);
			}
		}
	}

	/**
	 * This method is used to obtain a single instance for ApplicationService. <br><b>Access synchronization must be considered.</b><br>
	 */
	public static final IApplicationInitCallbackService getInstance()
	{
		synchronized (MONITOR_LOCK)
		{
			return s_singleton;
		}
	}
	
	/**
	 * Releases singelton instance.
	 * Need to implement release method for the particular singleton class with same signature!
	 */
	public static void release()
	{
		// This always releases through this base class's setInstance, whatever subclass is
		// registered.
		ApplicationInitCallbackService.setInstance(null);
	}
}
