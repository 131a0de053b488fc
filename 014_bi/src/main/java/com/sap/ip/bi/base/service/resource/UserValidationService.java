/*
 * Keeps one user validation service in a static field guarded by MONITOR_LOCK and mirrors it in
 * ServiceRegistry under IUserValidationService. setInstance with a service replaces the current
 * one without shutting it down; with null it shuts the current one down, clears it and removes the
 * registry entry.
 */
package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class UserValidationService implements IUserValidationService {
/**
 * the current instance of the service
 *
 */
	private static IUserValidationService s_singleton;
	
	/**
	 * guards the instantiation.
	 */
	public static Object MONITOR_LOCK = new Object();

	/**
	 * Constructor
	 */
	protected UserValidationService() {
	}
	public static final IUserValidationService getInstance(){
		synchronized ( MONITOR_LOCK ) {
			return s_singleton;
			
		}
		
	}
	
	protected static final void setInstance(IUserValidationService service){
		synchronized ( MONITOR_LOCK ) {
			if (service == null)
			{
                try {
					if (s_singleton != null) {
						s_singleton.serviceShutdown();
					}
                }
                catch(Throwable t) {
                	// Shutdown failures are printed and swallowed so the instance is still cleared
                	// and unregistered.
                	t.printStackTrace();
                }				
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IUserValidationService.class);
			}else{
				s_singleton = service;
				ServiceRegistry.addServiceInstance(IUserValidationService.class,s_singleton);
			}
		}
	}
	public static void release(){
		UserValidationService.setInstance(null);
	}

}
