package com.sap.ip.bi.alv.common.api.internal.graphics;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;

/**
 * Creates model with categories and series for a graphics like pie or flotr chart
 */
public interface IGraphicsCalculator {

	/**
	 * Invokes calculation
	 * @param elementList
	 * @param dataIterator
	 * @param subtotalTree
	 * @param categoryFieldNames
	 * @param seriesFieldNames
	 */
	public void calculate(
			NodeElementList elementList, 
			IDataTableIterator dataIterator, 
			ISubTotalTree subtotalTree, 
			String[] categoryFieldNames, 
			String[] seriesFieldNames);
}
