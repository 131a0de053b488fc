/*
 * Holds the one IFileReader of the process in a static field guarded by MONITOR_LOCK and mirrors
 * it in ServiceRegistry. Subclasses install an instance through setInstance; passing null, as
 * release does, shuts the current one down and unregisters it, while getInstance reads the field
 * under the same lock.
 */
package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

/**
 * The FileReaderService is an IFileReader.
 *    
 */
 
public abstract class FileReaderService extends CoreService implements IFileReader {

    /**
     * Public so subclasses such as DefaultFileReaderService can wrap their check-then-set in the
     * same lock that setInstance takes.
     */
    public static final Object MONITOR_LOCK = new Object();

	protected FileReaderService() {
		// Prevent construction can only be constructed via inheritance.			
	}

	private static IFileReader s_singleton;
	
    protected static final void setInstance(final IFileReader service) {

        synchronized(MONITOR_LOCK){
            
        	if (service == null) {
                try { 
                    if (s_singleton != null) {
                        // A failing shutdown is only printed, so the reference is still cleared
                        // and unregistered.
                        s_singleton.serviceShutdown();
                    }
                }
                catch (final Throwable t) {
                    // Unable to perform clean shutdown; report it on the console.
                    t.printStackTrace();
                }
                s_singleton = null;
                ServiceRegistry.removeServiceInstance(IFileReader.class);
            }
            else {    
	            s_singleton = service;    
				ServiceRegistry.addServiceInstance(IFileReader.class, s_singleton);
	        }
		}
    }		
    
	public static final IFileReader getInstance() {
        
        final IFileReader s_singleton;
        synchronized(MONITOR_LOCK){
        	s_singleton = FileReaderService.s_singleton;
        }
        return s_singleton;
	}
		
    public static void release(){
        setInstance(null);
    }
    
}//end class
