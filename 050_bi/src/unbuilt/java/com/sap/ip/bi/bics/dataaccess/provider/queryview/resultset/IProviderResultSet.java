package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

import java.util.List;

/**
 * Interface for Provider Query View result set.
 */
public interface IProviderResultSet
{
	/**
	 * Returns state of result set.
	 * @return 
	 */
	ResultSet.State getState();
	
	/**
	 * Returns true if data cells exist.
	 * @return
	 */
	boolean containsDataCells();
	
	/**
	 * Returns provider axis based on name.
	 * @param name
	 * @return
	 */
	IProviderRsAxis getAxis(Axis name);

	/**
	 * Returns a provider data cell based on row/column.
	 * @param fRow
	 * @param fColumn
	 * @return
	 */
	IProviderRsDataCell getDataCell(int fRow, int fColumn);

	/**
	 * Returns data cells as list.
	 * @return
	 */
	List<IProviderRsDataCell> getDataCells();
	
	/**
	 * Clears result set.
	 */
	void clear();
}
