package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

/**
 * Characteristic structure for Metadata
 * 
 * 
 */
public interface IMdStructure extends IMdCharacteristic{
	
	/**
	 * Returns whether members contain keyfigures
	 * 
	 * @return true if characteristic structure contains keyfigures, otherwise false
	 */
	public boolean containsKeyfigures();

}
