/*
 * Common parent of the shown definition kinds. Each kind reports its definition type and is also a
 * selection element, so it can serve as an operand.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;

public interface IProviderTransientHierarchyDefinition extends IProviderTransientHierarchySelectionElement
{
	TransientHierarchyDefinitionType getTransientHierarchyDefinitionType();

	boolean validate(); // same method is available in IProviderTransientHierarchySelectionElement
}
