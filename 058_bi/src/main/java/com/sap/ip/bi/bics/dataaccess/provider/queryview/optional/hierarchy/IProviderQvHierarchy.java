/*
 * Extends the selector hierarchy with the sorting applied to the result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;

public interface IProviderQvHierarchy extends IProviderHierarchy
{
	public abstract IProviderQvHierarchySorting getResultSetSorting();
}
