/*
 * Holds process-wide file reader instances in static fields and mirrors them into ServiceRegistry;
 * setInstance fills or clears them, and getInstance and getResourceInstance read them. A non-null
 * service replaces the file reader, except that an IResourceReader arriving while a file reader is
 * already set is stored only as the separate resource reader.
 */
package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.service.CoreService;
import com.sap.ip.bi.base.service.impl.ServiceRegistry;

public abstract class FileReaderService extends CoreService implements IFileReader 
{
	/**
	 * Monitor lock.
	 */
	public static final Object MONITOR_LOCK = new Object();

	/**
	 * The singleton instance.
	 */
	private static IFileReader s_singleton;
	
	private static IResourceReader s_singleton_resource;

	
	protected FileReaderService()
	{
	}
	
	
	protected final static void setInstance(IFileReader service)
	{
		synchronized (MONITOR_LOCK)
		{
			if (service == null)
			{
                try {
					if (s_singleton != null) {
						s_singleton.serviceShutdown();
					}
                }
                catch(Throwable t) {
                	t.printStackTrace();
                }
				// Only the file reader is cleared here; s_singleton_resource and its registry
				// entry keep their values.
				s_singleton = null;
				ServiceRegistry.removeServiceInstance(IFileReader.class);
			}
			else if ((s_singleton != null ) && (service instanceof IResourceReader)) {
				// Reached only when a file reader is already set, so this service does not replace
				// it.
				s_singleton_resource = (IResourceReader) service;
				ServiceRegistry.addServiceInstance(IResourceReader.class, s_singleton_resource);
			}
			else
			{
				s_singleton = service;
				ServiceRegistry.addServiceInstance(IFileReader.class, s_singleton);
			}
		}
	}

	/**
	 * <p>
	 * Returns the file reader service instance.
	 * </p>
	 *
	 * @return The file reader service instance.
	 *
	 */
	public final static IFileReader getInstance() { 
		return s_singleton;
		
	}
	
	public final static IResourceReader getResourceInstance() {
		// Prefers the main instance when it implements IResourceReader itself, else falls back to
		// the separately stored one, which can be null.
		if( s_singleton instanceof IResourceReader)
		{
			return (IResourceReader)s_singleton;
		}
		else
		{
			return s_singleton_resource;
		}
	}

	
    public static void release() {

        FileReaderService.setInstance(null);

    }
}
