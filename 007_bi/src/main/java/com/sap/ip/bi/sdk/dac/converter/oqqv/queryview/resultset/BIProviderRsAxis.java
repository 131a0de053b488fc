package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * View of one data-set axis. It holds only an index into the shared tuple array.
 */
class BIProviderRsAxis implements IProviderRsAxis
{
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderRsAxis.class);

	/** Axis index to be used to create an empty axis. May not be used together with the result set instance.*/
	private static final int EMPTY_AXIS_INDEX = -1;

	/** Empty instance to be used, when the resultset is not initialized. */
	public static final BIProviderRsAxis EMPTY_AXIS = new BIProviderRsAxis(null, EMPTY_AXIS_INDEX);

	private final BIProviderResultSet.ResultSetInfo rsInfo;
	private final int axisIndex;

	BIProviderRsAxis(final BIProviderResultSet.ResultSetInfo aResultSetInfo, final int anAxisIndex)
	{
		// A null ResultSetInfo is allowed only for the empty-axis index, so EMPTY_AXIS never reads
		// rsInfo.
		if (aResultSetInfo == null && anAxisIndex != EMPTY_AXIS_INDEX) {
			throw new BIRuntimeExceptionBadArguments();
		}

		rsInfo = aResultSetInfo;
		axisIndex = anAxisIndex;
	}

	public List<IProviderRsAxisTuple> getTuples()
	{
		try {
			traceLocation.entering("getTuples()");

			// The empty axis answers without touching rsInfo.
			if (axisIndex == EMPTY_AXIS_INDEX) {
				return Collections.unmodifiableList(Collections.EMPTY_LIST);
			}
			else {
				// An unmodifiable view over the shared array; tuple objects are not copied.
				return Collections.unmodifiableList(Arrays.asList(rsInfo.tuples[axisIndex]));
			}
		}
		finally {
			traceLocation.exiting();
		}
	}
}
