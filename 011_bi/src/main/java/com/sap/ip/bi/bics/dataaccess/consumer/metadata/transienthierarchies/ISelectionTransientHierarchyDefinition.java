/*
 * Declares a transient hierarchy derived from a named source hierarchy and a member selection
 * component, each held through a plain get and set pair.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

/**
 * TransientHierarchy that uses a selection for levels
 * 
 */
public interface ISelectionTransientHierarchyDefinition extends
		ITransientHierarchyDefinition {

	public void setSourceHierarchyName(String sourceHierarchyName);
	
	public String getSourceHierarchyName();
	
	public void setSelection(IComponent selection);	
	
	public IComponent getSelection();
}
