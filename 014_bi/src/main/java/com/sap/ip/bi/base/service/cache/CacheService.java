/*
 * Keeps one process-wide ICache in a static slot guarded by MONITOR_LOCK and mirrors it into
 * ServiceRegistry under ICache.class; getInstance returns null until a subclass calls setInstance.
 */
package com.sap.ip.bi.base.service.cache;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class CacheService extends CoreService {

	protected static final Object MONITOR_LOCK = new Object();

	protected static ICache s_singleton = null;
	
	/**
	 * Default Constructor
	 */
	protected CacheService() {
		super();
	}

	protected static final void setInstance(ICache service) {
		
		synchronized (MONITOR_LOCK){
				
			// Null means release: the old cache is shut down, and a failing shutdown is only
			// printed, so the slot and registry entry are still cleared.
			if (service == null) {
				try {
					if (s_singleton != null) s_singleton.serviceShutdown();				
				} catch (Throwable t) {
					t.printStackTrace();
				}				
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(ICache.class);
			} else {
				s_singleton = service;
				ServiceRegistry.addServiceInstance(ICache.class, s_singleton);
			}
			
		}
		
	}

	public static final ICache getInstance() {
		synchronized (MONITOR_LOCK){
			return s_singleton;
		}
	}

	public static void release() {
		setInstance(null);
	}	
	
}
