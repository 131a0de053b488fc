/*
 * Hierarchy capability for a selector. It extends hierarchy metadata support with the assigned
 * hierarchy, a flag for whether an active hierarchy is mandatory, and a due date.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

import java.util.Date;

public abstract interface IProviderHierarchySupport
  extends IProviderMdHierarchySupport
{	
  public abstract boolean isActiveHierarchyMandatory();
  
	public abstract boolean isHierarchyAssigned();
	
	/**
	 * Despite its parameter name, this takes a hierarchy metadata object, while getHierarchy
	 * returns the runtime IProviderHierarchy, so the two types differ.
	 */
	public abstract void setHierarchy(IProviderMdHierarchy hierarchyName);
	
	public abstract IProviderHierarchy getHierarchy();

	public abstract Date getHierarchyDueDate();	

	public abstract void setHierarchyDueDate(Date dueDate);		
}
