package com.sap.ip.bi.base.application.display.attributes;

/**
 * Gives access to the value an element displays when its value is exceptional,
 * for example empty, zero, null or invalid.
 */
public interface IAttributeExceptionalDisplayValue {

	/**
	 * Returns the exceptional display value of a display element.
	 * 
	 * @return the exceptional display value of a display element
	 */
	public String getExceptionalDisplayValue();

	/**
	 * Sets the exceptional display value of a display element.
	 * 
	 * @param aData
	 *            the exceptional display value
	 */
	public boolean setExceptionalDisplayValue(String aData);
}
