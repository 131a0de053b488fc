package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

/**
 * Interface to receive the underlying provider object
 */

public interface IObjectProviderAccess {
	
	/**
	 * Return the underlying provider object
	 * @return the underlying provider object
	 */
	Object getProviderObject();
	
}
