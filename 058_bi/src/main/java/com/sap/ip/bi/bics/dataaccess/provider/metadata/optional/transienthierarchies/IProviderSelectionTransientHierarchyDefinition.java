/*
 * Definition that takes its hierarchy from a selection component together with a source hierarchy
 * name, each with its own setter and getter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

public interface IProviderSelectionTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition
{
	void setSelection(IProviderComponent selection);
	
	IProviderComponent getSelection();
	
	void setSourceHierarchyName(String sourceHierarchyName);

	String getSourceHierarchyName();


}
