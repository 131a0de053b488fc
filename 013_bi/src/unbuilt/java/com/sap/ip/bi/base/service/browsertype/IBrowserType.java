package com.sap.ip.bi.base.service.browsertype;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * BrowserTypes ServiceInterface provides several methods related to the browser
 * type.
 */
public interface IBrowserType extends ICoreService {

	/**
	 * Returns for the given userAgent the browser type
	 * 
	 * @param userAgent
	 *            the userAgent used by the called method to determine the type
	 *            of the browser
	 */
	public String getBrowserType( String userAgent );

	/**
	 * Returns <code>true</code> if the given userAgent property value does
	 * support the specific Ajax calls of PAR REPs, otherwise returns
	 * <code>false</code>.
	 * 
	 * @param userAgent
	 *            the userAgent property is used by the called method to
	 *            determine the type of the browser
	 */
	public boolean supportsAjax( String userAgent );
	
	/**
	 * Answers a yes/no question about the given userAgent value, as supportsAjax does; which
	 * agents count as running in the business client is left to the implementation.
	 */
	public boolean isInBusinessClient( String userAgent );
}
