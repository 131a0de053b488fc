package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

/**
 * <p>
 * Defines a selection element for use in a
 * {@link IProviderTransientHierarchySelectionOperator
 * IProviderTransientHierarchySelectionOperator}.
 */
public interface IProviderTransientHierarchySelectionElement
{
	/**
	 * Validates the selection element.
	 * 
	 * @return Outcome of the validation, <code>true</code> if valid.
	 */
	boolean validate();
}
