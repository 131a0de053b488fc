package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Common base of fixed and variable hierarchies. For a fixed hierarchy, getFixHierarchy returns
 * the object itself, so both kinds resolve the same way. An inactive hierarchy serves metadata
 * only, never data access.
 */
public interface IDtHierarchyBase extends IObject {

	/**
	* Returns the hierarchy name.
	*/
	public String getName();

	/**
	 * Returns true if the hierarchy is activated. Hierarchies may be available
	 * but not yet activated. In this case they must not be used for data access but
	 * only for metadata operations, such as activation, editing etc.
	 */
	public boolean isActive();

	/**
	* Returns the hierarchy version.
	*/
	public String getVersion();

	/**
	 * Returns true if this hierarchy is defined as variable hierarchy; otherwise returns false.
	 * A variable hierarchy enables interactive selection of a particular hierarchy version.
	 */
	public boolean isVariableHierarchy();

	/**
	 * Returns the variable definition for the fixed hierarchy if available, otherwise null is returned.
	 */
	public IDtVariableHierarchy getVariableHierarchy();

	/**
	 * Gets the corresponding fixed hierarchy if available. If this is a fixed 
	 * hierarchy, it's returned as it is. If there is no fixed hierarchy, null is returned.
	 */
	public IDtHierarchy getFixHierarchy();
}
