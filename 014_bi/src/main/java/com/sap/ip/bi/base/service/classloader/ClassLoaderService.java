/*
 * Keeps one process-wide PageObjectClassLoader in a static slot guarded by MONITOR_LOCK and
 * registers it in ServiceRegistry under ClassLoader.class. setInstance with a loader stores and
 * registers it; with null it shuts the current loader down through ICoreService, clears the slot
 * and unregisters it, which is what release does. getInstance returns null until a subclass
 * installs a loader.
 */
package com.sap.ip.bi.base.service.classloader;

import com.sap.ip.bi.base.service.ICoreService;
import com.sap.ip.bi.base.service.classloader.impl.PageObjectClassLoader;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class ClassLoaderService {
    
    protected ClassLoaderService(){
        
    }
    
    protected static final void setInstance(PageObjectClassLoader service){

        synchronized(MONITOR_LOCK){
            if (service == null){
                // A failing shutdown is only printed, so the slot and the registry entry are still
                // cleared.
                try{
                    // shutdown the old one
                    if (s_singleton != null && s_singleton instanceof ICoreService){
                    	ICoreService serviceGeneric = (ICoreService)s_singleton;
                        serviceGeneric.serviceShutdown();
                    }
                }
                catch(Throwable t){
                    t.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(ClassLoader.class);
            }
            else{
                s_singleton = service;
                ServiceRegistry.addServiceInstance(ClassLoader.class, s_singleton);                
            }
        }
       
    }
    
    public static final PageObjectClassLoader getInstance(){
        synchronized (MONITOR_LOCK){
            return s_singleton;
        }
    }
    
    public static void release(){
        setInstance(null);
    }
    
    protected static PageObjectClassLoader s_singleton = null;

    public static Object MONITOR_LOCK = new Object();


}
