package com.sap.ip.bi.base.service.platform;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * The platform service hierarchy contains all stuff which is plattform / portal dependent
 * 
 *
 */
public abstract class PlatformService extends CoreService implements IPlatform {
	/**
	 * The platform service instance.
	 */
	protected static IPlatform s_singleton;

	/**
	 * Monitor lock.
	 */
	public static final Object MONITOR_LOCK = new Object();

	/**
	 * Constructor.
	 *
	 */
	protected PlatformService() {
		// empty
	}

	/**
	 * Returns the platform service instance.
	 * 
	 * @return the platform service instance.
	 */
	public final static IPlatform getInstance() {
		// Reads under the same lock as setInstance, so callers see the instance as it was last set
		// or cleared.
		synchronized (MONITOR_LOCK) {
			return s_singleton;
		}
	}

	/**
	 * Sets the base platform service. If the given service instance is null, the instance is shutdown and removed from
	 * the service registry, otherwise it is just registered in the service registry.
	 * 
	 * @param service The base platform service instance to set.
	 */
	protected final static void setInstance(IPlatform service) {
		synchronized (MONITOR_LOCK) {
			if (service == null) {
				try {
					if (s_singleton != null) {
						// A failing shutdown is printed and swallowed, so the slot is still
						// cleared and the registry entry is still removed.
						s_singleton.serviceShutdown();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IPlatform.class);
			} else {
				// Replaces any existing instance without shutting it down. Only passing null
				// triggers a shutdown.
				s_singleton = service;
				ServiceRegistry.addServiceInstance(IPlatform.class, s_singleton);
			}
		}
	}

	/**
	 * Releases the service instance.
	 */
	public static void release() {
		PlatformService.setInstance(null);
	}
}
