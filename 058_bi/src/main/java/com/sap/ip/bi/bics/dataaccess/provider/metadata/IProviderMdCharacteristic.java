package com.sap.ip.bi.bics.dataaccess.provider.metadata;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * The interface for MD - characteristic object.
 *
 * This interface is an abstraction of all MD-Characteristic objects. This is the base for all query  and provider specific
 * super interfaces of MD-characteristic objects.
 * @see IProviderMdStructure
  *
 */
public interface IProviderMdCharacteristic  extends IObject, IProviderMdInfoObject {
	
	/**
     * Returns underlying characteristic meta data object, if available.
     * @return MD-Characteristic on which this one is based. null when not supported
     */
	 public IProviderMdCharacteristic getBaseMdCharacteristic();
	
	
	/**
	 * Checks if the characteristic is a shared characteristic, i.e. another OLAP provider provides this characteristic as well
	 * @return	true if characteristic is a shared one
	 */
    public boolean isSharedCharacteristic();
}
