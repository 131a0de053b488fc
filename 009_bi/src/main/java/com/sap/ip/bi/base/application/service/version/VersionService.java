package com.sap.ip.bi.base.application.service.version;

import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * Holds the single {@link IVersion} instance and registers it in the service registry.
 * 
 */
public class VersionService
{

	/**
	 * Lock guarding access to the singleton.
	 */
	public static final Object MONITOR_LOCK = new Object();

	private static IVersion s_singleton = null;

	/**
	 * Constructs.
	 * 
	 */
	protected VersionService()
	{
	}

	/**
	 * Sets the singleton. Passing <code>null</code> shuts down and unregisters the current instance.
	 * 
	 * @param version the new instance or <code>null</code>
	 */
	protected static final void setInstance(final IVersion version)
	{
		// Every read and write of the singleton goes through MONITOR_LOCK. Subclasses can hold it
		// across a check-and-set, because Java monitors are reentrant.
		synchronized (MONITOR_LOCK)
		{
			if (version == null)
			{
				// Shutdown errors are only printed, so the singleton is always cleared and
				// unregistered, even if the old instance fails to stop.
				try
				{
					if (s_singleton != null)
					{
						s_singleton.serviceShutdown();
					}
				}
				// catch all possible exceptions. We must ensure, that the old service is removed from the registry
				catch (Throwable err)
				{
					err.printStackTrace();
				}
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IVersion.class);
			}
			else
			{
				// A non-null instance replaces the current one without shutting the old one down.
				s_singleton = version;
				ServiceRegistry.addServiceInstance(IVersion.class, s_singleton);
			}
		}
	}

	/**
	 * @return the current instance or <code>null</code>
	 * 
	 */
	public static final IVersion getInstance()
	{
		synchronized (MONITOR_LOCK)
		{
			return s_singleton;
		}
	}

	/**
	 * Shuts down and removes the current instance.
	 */
	public static void release()
	{
		setInstance(null);
	}

}
