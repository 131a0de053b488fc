package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Dimension for Metadata
 * 
 */
public interface IMdDimension extends IObject {
	
	/**
	 * Returns all characteristics of this dimension
	 * 
	 * @return mdCharacteristics
	 */
	public IUnmodifiableList<IMdCharacteristic> getMdCharacteristics();
}
