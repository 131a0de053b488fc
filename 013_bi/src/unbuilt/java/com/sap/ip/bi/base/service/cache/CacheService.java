/*
 * Keeps the single process-wide ICache behind MONITOR_LOCK and mirrors it in ServiceRegistry: a
 * non-null instance is stored and registered, while null shuts the current one down, clears it and
 * deregisters it, which is what release does.
 */
package com.sap.ip.bi.base.service.cache;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class CacheService extends CoreService implements ICache {

	protected CacheService() {
	}

	protected static final void setInstance( ICache instance ) {
		synchronized( MONITOR_LOCK ) {
			if( instance == null ) {
				try {
					if( s_singleton != null ) {
						s_singleton.serviceShutdown();
					}
				}
				catch( Throwable tr ) {
					// A failing shutdown is only printed, so the slot is still cleared and
					// deregistered.
					tr.printStackTrace();
				}
				s_singleton = null;
				ServiceRegistry.removeServiceInstance( ICache.class );
			}
			else {
				s_singleton = instance;
				ServiceRegistry.addServiceInstance( ICache.class, s_singleton );
			}
		}
	}

	public final static ICache getInstance() {
		synchronized (MONITOR_LOCK) {
			return s_singleton;
		}	
	}
	
	protected static ICache s_singleton = null;
    protected final static Object MONITOR_LOCK = new Object ();
    
    public static void release() {
    	setInstance( null );
    }
}
