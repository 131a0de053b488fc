package com.sap.ip.bi.base.service.platform;

import com.sap.ip.bi.base.service.ICoreService;

public interface IPlatform extends ICoreService {
	public static final String PLATFORM_DEFAULT = "DEFAULT";
	public static final String PLATFORM_BOE = "BOE";
	public static final String PLATFORM_BOE_MDAS = "MDAS";
	public static final String PLATFORM_NW = "NW";
    public static final String PLATFORM_TOMCAT = "TOMCAT";

	/**
	 * Only MDAS has a non-empty suffix, so BOE and DEFAULT keys stay unsuffixed.
	 */
	public static final String BOE_SUFFIX = "";
	public static final String DEFAULT_SUFFIX = "";
	public static final String MDAS_SUFFIX = "_BOE";
	
	/**
	 * <p>
	 * Returns the platform string.
	 * </p>
	 *
	 * @result The platform string.
	 * 
	 */
	String getPlatform();
	
    /**
     * <p>
     * Returns the key suffix.
     * </p>
     *
     * @result The localizsation key suffix.
     * 
     */
   public String getLocalizationKeySuffix();
   
   /**
    * May return null. The default platform service always returns null here.
    */
   public IExceptionHelper getExceptionHelper();    
}
