package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;

import java.util.List;

/**
 * Internal methods for BW sorting operations.
 *
 */
public interface IQvSortingInternal extends IQvSorting, ISortingInternal {

	/**
	 * this method is an internal method which has not to be visible at external BICS toolkit classes
	 * 
	 * @param resultSet
	 * @param axis
	 * @param indexOfCharacteristic
	 */
	void prepareForTupleElementSorting(IResultSetBaseInt resultSet, Axis axis, int indexOfCharacteristic);

	/**
	 * this is the internal method visible at external BICS toolkit classes:
	 * 
	 * @param tupleIndex
	 * @param tupleArrayList
	 * @param sortingOrder
	 */
	boolean sortTupleElements(int tupleIndex, List<IRsAxisTupleElement> tupleArrayList, int[] sortingOrder);

	/**
	 * Binds the sorting to its characteristic, presentation type, provider sorting and query view.
	 * getQueryView returns that view as the public IQueryView.
	 */
	void setupQvSorting(IQvCharacteristicInternal qvCharacteristic, PresentationType sorting, IProviderQvSorting providerQvSorting, IQueryViewInternal queryView);
	
	IQueryView getQueryView();

}
