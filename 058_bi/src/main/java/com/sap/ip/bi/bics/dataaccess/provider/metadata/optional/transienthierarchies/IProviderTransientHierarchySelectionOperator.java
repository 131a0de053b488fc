package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;

/**
 * Defines a transient hierarchy selection operator for use in a
 * {@link IProviderMultiTransientHierarchyDefinition
 * IProviderMultiTransientHierarchyDefinition}.
 */
public interface IProviderTransientHierarchySelectionOperator extends IProviderTransientHierarchySelectionElement {

	/**
	 * Retrieves the list of operands.
	 * 
	 * @return The list of operands.
	 */
	IModifiableList<IProviderTransientHierarchySelectionElement> getOperands();

	/**
	 * Retrieves the operator.
	 * 
	 * @return The operator.
	 */
	MultiTransientHierarchySelectionOperator getOperator();

	/**
	 * Sets the operator to the given value.
	 * 
	 * @param operator
	 *            The operator.
	 */
	void setOperator(MultiTransientHierarchySelectionOperator operator);

	/**
	 * Validates the selection operator.
	 * 
	 * @return Outcome of validation, <code>true</code> if valid.
	 */
	boolean validate();
}
