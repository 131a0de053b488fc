package com.sap.ip.bi.base.application.display.attributes;

/**
 * Stores a numeric index for the element.
 */
public interface IAttributeIndex {

	/**
	 * Returns the index of the element.
	 * 
	 * @return the index of the element
	 */
	public int getIndex();

	/**
	 * Sets the index for the element.
	 * 
	 * @param aElementIndex
	 *            a number representing the element.
	 */
	public void setIndex(int aElementIndex);
}
