package com.sap.ip.bi.base.application.display.attributes;

/**
 * If the cell relates to a hierarchical member, this interface provides access
 * to the hierarchy type the member comes from.
 * 
 */
public interface IAttributeHierarchyType {

	/**
	 * Gets the hierarchy type of the cell.
	 * 
	 * @return the type of hierarchy the member comes from.
	 */
	public GenericHierarchyType getHierarchyType();

	/**
	 * Sets the hierarchy type of the hierarchy the member relates to.
	 * 
	 * @param aHierarchyType
	 *            the type of hierarchy the member comes from.
	 */
	public void setHierarchyType(GenericHierarchyType aHierarchyType);
}
