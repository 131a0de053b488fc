package com.sap.ip.bi.base.service.browsertype;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * All checks work from the user agent string alone; the instance is obtained through
 * BrowserTypeService.getInstance, which returns null until one is set.
 */
public interface IBrowserType extends ICoreService{

	/** Determines the browser type
	 *  @return Browser identifier string.
	 */
	String getBrowserType( final String userAgent);

	/**
	  * Determines if a browser in general supports ajax.
	  * @return true if a browser supports ajax. 
	  * @param userAgent 
	  */
	boolean supportsAjax(final String userAgent);

	/**
	  * Determines if both the browser supports ajax and  the SOT application.
	  * @return true if a browser supports ajax and  the SOT application.
	  * @param userAgent 
	  */
	boolean isInBusinessClient(final String userAgent);
	
	/** Indicates whether given browser supports WebKit or not
	  * @param httpUseragent
	  * @return boolean Indicates whether given browser supports WebKit or not
	  */
	boolean supportsWebKit(final String httpUseragent);
}
