package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IProviderCachedResultSet;

import java.util.List;

/**
 * execute fetches the data; the rows are then read through getCachedResultSet, and
 * resetAllDataCells clears the cached cells.
 */
public interface IProviderCrosstabDataSource
{

	/**
	 * Executes the source and returns the number of records fetched.
	 * 
	 * @return The execute returns the number of records fetched.
	 */
	public int execute();

	/**
	 * Returns IProviderCachedResultSet, which represents the executed source.
	 * 
	 * @param desiredAxisLayout
	 *            the axis layout of the query
	 * 
	 * @return IProviderCachedResultSet
	 */
	public IProviderCachedResultSet getCachedResultSet(List<String> desiredAxisLayout);

	/**
	 * Returns IProviderQueryView, which can be used to execute the query again
	 * and to get specific meta information. 
	 * 
	 * @return IProviderQueryView
	 */
	public IProviderQueryView getQueryView();


	/**
	 * Causes the cache to delete all cached data cells.
	 */
	public void resetAllDataCells();

}
