package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;

/**
 * Characteristic API for extensions for geographic information systems (GIS) {@link IProviderMdCharacteristic}
 * 
 *  
 */
public interface IProviderMdGisCharacteristic {

	/**
	 * Not a subtype of IProviderMdCharacteristic; implementations add it alongside that type.
	 */
	public Characteristic.GisType getGisType();

	public IProviderMdAttribute getGisAttribute();
}
