/*
 * Combines the selector info object view with characteristic metadata, adding no members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;

public interface IProviderCharacteristic
extends IProviderInfoObject, IProviderMdCharacteristic {
	
}
