/*
 * Abstract consumer wrapper around a provider hierarchy definition: validate delegates to the
 * provider definition, which selection operators also take via getProviderDefinition. It also
 * holds at most one transient hierarchy, which cannot be replaced once it is assigned.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;

public abstract class TransientHierarchyDefinition implements ITransientHierarchyDefinition {

	// reference to the underlying provider Definition
	protected final IProviderTransientHierarchyDefinition definition;
	
	
	/**
	 * Stays null until setHierarchy receives a non-null value; after that it never changes.
	 */
	private ITransientHierarchy transientHierarchy;

	/**
	 * Constructor of TransientHierarchyDefinition
	 */
	public TransientHierarchyDefinition(IProviderTransientHierarchyDefinition definition) {
		this.definition = definition;
	}

	
	@Override
	public boolean validate() {
		return definition.validate();
	}
	
	
	public IProviderTransientHierarchyDefinition getProviderDefinition() {
		return definition;
	}
	

	/**
	 * Assigns the hierarchy unless one is already assigned
	 */
	public void setHierarchy(ITransientHierarchy transientHierarchy) {
		// the hierarchy can be assigned only once
		if (this.transientHierarchy == null) {
			// If null is passed while nothing is assigned, the field stays null, so a later call
			// can still assign a hierarchy.
			this.transientHierarchy = transientHierarchy;
		}
	}

	
	public ITransientHierarchy getHierarchy() {
		return transientHierarchy;
	}

}
