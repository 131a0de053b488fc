package com.sap.ip.bi.bics.dataaccess.provider.metadata;

/**
 * The interface for MD - structure object.
 *
 * This interface is an abstraction of all MD-structure objects. This is the base for query and provider specific super interfaces
 * of MD-structure objects.
 * 
 *  */
public interface IProviderMdStructure extends IProviderMdCharacteristic {
	
	/**
     * Checks whether  keyfigure / measure members are contained in this structure.
     * Is a variant or time structure not set to hidden.
     * @return True if measures are contained, false otherwise. 
     */
	 public boolean containsKeyfigures();
}
