package com.sap.ip.bi.base.service.platform.impl;

import com.sap.ip.bi.base.service.platform.IExceptionHelper;
import com.sap.ip.bi.base.service.platform.IPlatform;
import com.sap.ip.bi.base.service.platform.PlatformService;

public class DefaultPlatformService extends PlatformService implements IPlatform{

	/**
	 * Initializes the base platform service and sets it to the platform service instance.
	 */
	public static void init()
	{
		synchronized (MONITOR_LOCK) {
			// The check and the set share MONITOR_LOCK, so concurrent init calls create at most
			// one instance. An instance that is already set, of any type, is kept.
			if ( s_singleton == null) {
				PlatformService.setInstance(new DefaultPlatformService());
			}
		}
	}
	
	
    /**
     * <p>
     * Returns the key suffix.
     * </p>
     *
     * @result The localizsation key suffix.
     * 
     */
	public String getLocalizationKeySuffix(){
		return DEFAULT_SUFFIX;
	}


	/**
	 * 
	 * @see IPlatform#getPlatform()
	 * 
	 */
	public String getPlatform() {
		return PLATFORM_DEFAULT;		
	}


	public IExceptionHelper getExceptionHelper() {
		// Always null, so callers have to cope with having no exception helper.
		return null;
	}
	
	
}
