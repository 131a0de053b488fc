package com.sap.ip.bi.base.application.display.attributes;

/**
 * Gives access to the height of a display element.
 */
public interface IAttributeHeight {

	/**
	 * Returns the height for a display element
	 * 
	 * @return the height extend
	 */
	public IExtend getHeight();
}
