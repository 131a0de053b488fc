/*
 * A boolean flag for breaking the hierarchy during result-set access, with a setter and a query.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

public interface IProviderQvBreakHierarchySupport
{
	public abstract void setBreakHierarchyForResultSetAccess(boolean breakHierarchy);
	
	public abstract boolean hasBreakHierarchyForResultSetAccess();
}
