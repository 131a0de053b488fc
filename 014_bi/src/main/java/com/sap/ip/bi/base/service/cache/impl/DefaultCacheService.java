/*
 * Supplies DefaultCache as the shared ICache: init and getInstanceWithDefault each create and
 * register one under the inherited MONITOR_LOCK only when none is set, so a cache installed
 * earlier is kept.
 */
package com.sap.ip.bi.base.service.cache.impl;

import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.ICache;

public class DefaultCacheService extends CacheService {
   
     public static void init() {
        synchronized (MONITOR_LOCK) {
            if (s_singleton == null) {
                ICache singleton = new DefaultCache();
                setInstance(singleton);
            }
        }
     }

     public static ICache getInstanceWithDefault(){
    	 synchronized (MONITOR_LOCK) {
    		 if (s_singleton == null){    			
    			 ICache singleton = new DefaultCache();
    			 setInstance(singleton);
    	        }
    		
    	    return s_singleton;
        }
     }

	public void serviceShutdown() {
		
	}
}
