package com.sap.ip.bi.base.application.display.attributes;

/**
 * Implementing this interface allows to get and set the number of decimal places
 * that should be displayed for the associated element. This attribute is only
 * applicable for cases where the element displays numerical values.
 */
public interface IAttributeDecimalPlaces {
	/**
	 * Returns the number of decimal places that should be displayed for the
	 * associated element.
	 * 
	 * @return number of decimal places for the associated element.
	 */
	public int getDecimalPlaces();

	/**
	 * Sets the decimal places.
	 * 
	 * @param aDecimalPlaces
	 *            number of decimal places for the associated element.
	 */
	public boolean setDecimalPlaces(int aDecimalPlaces);
}
