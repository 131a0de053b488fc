/*
 * Definition holding a tree of selection elements under one root. Inner nodes are operators made
 * from a consumer-side operator value, and definitions are selection elements too, so they can
 * appear as operands.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.MultiTransientHierarchySelectionOperator;

public interface IProviderMultiTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition
{
	void setRootElement(IProviderTransientHierarchySelectionElement rootElement);
	
	IProviderTransientHierarchySelectionElement getRootElement();

    IProviderTransientHierarchySelectionOperator createProviderSelectionOperator(MultiTransientHierarchySelectionOperator operator);
}
