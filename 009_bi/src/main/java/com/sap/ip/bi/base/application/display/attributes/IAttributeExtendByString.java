package com.sap.ip.bi.base.application.display.attributes;

/**
 * Gets and sets the extend of a display element as a string.
 */
public interface IAttributeExtendByString {

	// fields
	/**
	 * Extend spanning the full width of the containing element.
	 */
	public static final String FULL_WIDTH = "100%";

	// methods
	/**
	 * Sets the extend for a display element
	 * 
	 * @param aExtend
	 *            the extend value
	 */
	public void setExtend(String aExtend);

	/**
	 * Returns the extend for a display element
	 * 
	 * @return the extend value
	 */
	public String getExtend();
}
