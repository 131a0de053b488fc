/*
 * Holds per-axis detail lists and per-axis sorting flags as in-memory state with no link to result
 * data. getAxisDetails lazily creates a map keyed by axis name. It hands back the same mutable
 * list for repeated calls on one axis, so entries that callers add are kept. The sorting flags
 * start false and can be set only for ROWS and COLUMNS.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDetailAccess;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionInvalidOperation;
import com.sap.ip.bi.util.BooleanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BIProviderRsDetailsAccess implements IProviderRsDetailAccess{

	/**
	 * A single trace location shared by all instances, used for the entering and exiting records
	 * of every public method.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderRsDetailsAccess.class);

	/**
	 * Flag that indicates whether sorting should be applied
	 */
	private boolean applySortingRows = false;
	/**
	 * Companion flag for the column axis; both flags stay false until setApplySorting changes
	 * them.
	 */
	private boolean applySortingColumns = false;

	/**
	 * Created on the first getAxisDetails call. Keys are Axis.getName() values, so two Axis
	 * objects with the same name share one list.
	 */
	private Map<String, ArrayList> axisDetails;

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.
	 * IProviderRsDetailAccess#getAxisDetails(Axis axis)
	 */
	public List getAxisDetails(final Axis axis) {
		try{
			traceLocation.entering("getAxisDetails(Axis axis)", new Object[]{axis});
			if (axisDetails == null)
			{
				axisDetails = new HashMap<String, ArrayList>();
			}
			if (!axisDetails.containsKey(axis.getName()))
			{
				// Only a missing key gets a fresh empty list, so a list already filled by earlier
				// callers is never replaced.
				axisDetails.put(axis.getName(), new ArrayList());
			}
			return axisDetails.get(axis.getName());
		} finally {
			traceLocation.exiting();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.
	 * IProviderRsDetailAccess#applySorting(Axis axis)
	 */
	public boolean applySorting(Axis axis)
	{
		try{
			traceLocation.entering("applySorting(Axis axis)", new Object[]{axis});

			if (axis == Axis.ROWS){
				return this.applySortingRows;
			}
			else if (axis == Axis.COLUMNS){
				return this.applySortingColumns;
			}
			else{
				// Any axis other than ROWS or COLUMNS reports no sorting instead of failing,
				// whereas the setter rejects such an axis.
				return false;
			}
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Sets whether sorting should be applied on the given axis.
	 */
	public void setApplySorting(Axis axis, boolean applySorting)
	{
		try{
			traceLocation.entering("setApplySorting(Axis axis, boolean applySorting)",
					new Object[]{axis, BooleanUtils.valueOf(applySorting)});
			if (axis == Axis.ROWS) {
				this.applySortingRows = applySorting;
			}
			else if (axis == Axis.COLUMNS) {
				this.applySortingColumns = applySorting;
			}
			else {
				// Setting a flag for any other axis is refused with an exception, leaving both
				// flags unchanged.
				throw new BIRuntimeExceptionInvalidOperation();
			}
		} finally {
			traceLocation.exiting();
		}
	}
}
