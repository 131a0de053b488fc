package com.sap.ip.bi.bics.dataaccess.provider.relational.optional;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

import java.util.List;

/**
 * Specialized optional support for providers where a selection space with fields and components is available.
 * It also provides a common way for complex selection input information (usually in providers with MultiProviderService path) using an xml 
 * or dom parser, in which case selection space wont have to hold the selections and the method setupSelectionSpace should throw
 * UnsupportedOperation exception. To check if its a complex selection, the boolean method isComplexSelection() should be set during
 * provider setup. 
 * For simple providers (no MultiProviderService path), that set the selections using setProviderSelection() like BODP, Hana, Virtual 
 * Funtion Module, etc these method should return null and ProviderSelectionService should take care of creating the selection and setting it
 * in the ISelectionSupport 
 */
public interface ISelectionSpaceSupport {

	/**
	 * Returns provider selection space fields data of a complex selection. In case of a simple provider, returns null.
	 */
	public List<IField> getProviderSelectionFields();
	
	/**
	 * Provides Selection Space data of a given space. In case of a simple provider, returns null.
	 */
	public List<ISelectionComponent> getProviderSelections(IField field);

    /**
     * Checks if the type of selection is complex (using xml / dom)). In this case, the interface above must give the selection space String.
     * It checks if a simple selection (selection done directly using Selections class) is used.
     */
    public boolean isComplexSelection();

    /**
     * Specific to complex selection; transforms and stores the selection space map. Throws UnsupportedOperationException for simple providers
     * @throws UnsupportedOperationException
     */
	public void setupSelectionSpace();
}
