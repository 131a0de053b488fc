/*
 * Holds one process-wide IBrowserType instance, guarded by MONITOR_LOCK, and mirrors it in the
 * ServiceRegistry. Calling setInstance with a service replaces the stored instance without
 * shutting the previous one down. Calling it with null, directly or through release, shuts the
 * current instance down, prints and ignores anything it throws, and removes it from the registry.
 */
package com.sap.ip.bi.base.service.browsertype;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class BrowserTypeService  extends CoreService {

	/**
	  * Creation is not allowed
	  */
	protected BrowserTypeService() {
		super();
	}
	
	public static final Object MONITOR_LOCK = new Object();
	
	protected static IBrowserType s_singleton = null;
	
	/**
	 * Sets the current instance. If instance is <code>null</code> it shuts down and removes the current instance.
	 */
	protected static final void setInstance(final IBrowserType service) {
		synchronized (MONITOR_LOCK) {
			if( service == null ) {
				try {
					if( s_singleton != null ) {
						s_singleton.serviceShutdown();
					}
				} catch(final Throwable e) {
					e.printStackTrace();
				}
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IBrowserType.class);
			}
			else {
				s_singleton = service;
				ServiceRegistry.addServiceInstance(IBrowserType.class, s_singleton);
			}
		}
	}
	
	public static final IBrowserType getInstance() {
		synchronized (MONITOR_LOCK) {
			return s_singleton;
		}
	}
	
	public static void release() {
		setInstance(null);
	}
	
}
