package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;

/**
 * This interface contains the meta data for the dimension.
 * 
 *  */
public interface IProviderMdDimension extends IObject {
	
	/**
	 * Return all available characteristics for the dimension.
	 * 
	 * Can be empty, but not null. 
	 * 
	 * @return List of characteristics 
	 */
	public IUnmodifiableList<? extends IProviderMdCharacteristic> getMdCharacteristics();
}
