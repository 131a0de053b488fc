/*
 * A query-view sorting that can also be switched to sort by hierarchy.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;

public interface IProviderQvHierarchySorting extends IProviderQvSorting
{
	public abstract void setSortByHierarchy();
}
