/*
 * Addresses one tuple by its data-set axis and tuple index in the shared ResultSetInfo. Its
 * elements are the wrappers created up front by the BIProviderResultSet constructor, returned as
 * an unmodifiable fixed-size list over that tuple's row of the elements array.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTupleElement;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class BIProviderRsAxisTuple implements IProviderRsAxisTuple
{
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderRsAxisTuple.class);

	private final BIProviderResultSet.ResultSetInfo rsInfo;

	private final int axisIndex;
	private final int tupleIndex;

	BIProviderRsAxisTuple(BIProviderResultSet.ResultSetInfo aResultSetInfo, int anAxisIndex, int aTupleIndex)
	{
		rsInfo = aResultSetInfo;
		axisIndex = anAxisIndex;
		tupleIndex = aTupleIndex;
	}

	/**
	 * Returns the axis index in data-set order, as stored at construction, not the provider index.
	 */
	int getAxisIndex()
	{
		return axisIndex;
	}

	public List<IProviderRsAxisTupleElement> getElements()
	{
		try {
			traceLocation.entering("getElements()");

			return Collections.unmodifiableList(Arrays.asList(rsInfo.elements[axisIndex][tupleIndex]));
		}
		finally {
			traceLocation.exiting();
		}
	}
}
