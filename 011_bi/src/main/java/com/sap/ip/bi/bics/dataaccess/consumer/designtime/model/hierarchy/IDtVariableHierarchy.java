package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtCharacteristicMemberVariable;

/**
 * Variable counterpart of a fixed hierarchy. Name, version and key date may each be variable, but
 * only the version variable is exposed. It may be null, and isVersionVariable tells whether one is
 * assigned.
 */
public interface IDtVariableHierarchy extends IDtHierarchyBase {

	/**
	 * Returns true if a name variable (variable of type hierarchy name) is defined and assigned; otherwise returns false.
	 */
	public boolean isNameVariable();

	/**
	 * Returns true if a version variable (variable of type hierarchy version) is defined and assigned; otherwise returns false.
	 */
	public boolean isVersionVariable();

	/**
	 * Returns the variable for the version if available, otherwise null.
	 */
	public IDtCharacteristicMemberVariable getVersionVariable();

	/**
	 * Returns true if a due date variable (variable of type key date) is defined and assigned;
	 * otherwise returns false. You may use this information to validate the result of the 
	 * execution of the consumer command (key date / due date peculiarity).
	 */
	public boolean isDueDateVariable();
}
