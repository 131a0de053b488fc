package com.sap.ip.bi.base.application.rri;

/**
 * RRI result containing a URL used to navigate to the specified target.
 * 
 * 
 */
public interface IResultUrl extends IResult {

	/**
	 * Target URL to navigate to for this RRI result.
	 */
	public String getUrl();
	
}
