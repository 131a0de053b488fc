package com.sap.ip.bi.base.application.display.attributes;

/**
 * If the cell relates to a hierarchical member, this interface provides access
 * to the level of the member in the hierarchy.
 * 
 */
public interface IAttributeHierarchyLevel {

	/**
	 * @return the hierarchy level of the cell.
	 */
	public int getHierarchyLevel();

	/**
	 * Sets the hierarchy level of the cell.
	 */
	public void setHierarchyLevel(int aLevel);
}
