package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

/**
 *	Support for cloning a query view characteristic. 
 */
public interface IProviderQvCharacteristicCloningSupport {
	
	/**
	 * Returns true if a clone could be returned.
	 * @return
	 */
	boolean supportsCloning();

	/**
	 * Return a clone of itself.
	 * @return
	 */
	IProviderQvCharacteristic createClone();
}
