package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * This interface represents elements of an transient hierarchy selection.
 * Such Elements can act as a root for a hierarchy definition and have
 * a validation method.
 * 
 * 
 */

public interface ITransientHierarchySelectionElement {
	/**
	 * this method validates the element.
	 * Implementations should verify the correctness of all fields and
	 * their relations and should not check the validity of child elements.
	 * 
	 * @return true if all required settings are available and correct 
	 */
	public boolean validate();
}
