package com.sap.ip.bi.base.application.display.features;

/**
 *	Element that implements this interface can be reset. This is needed in various caching scenarios.   
 */
public interface IFeatureReset
{

	/**
	 * Resets its internal state
	 */
	public void reset() ;	
}
