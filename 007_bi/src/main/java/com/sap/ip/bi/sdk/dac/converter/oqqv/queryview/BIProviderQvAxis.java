package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAxisAggregationSupport;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;

import java.util.List;

/**
 * ProviderAxis represents an axis of a QueryVew.
 * 
 */
public class BIProviderQvAxis implements IProviderQvAxis, IProviderQvAxisAggregationSupport {

	/**
	 * Stores the trace location.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderQvAxis.class);

	private Alignment resultPosition = null;

	private final BIOqqvInfo info;

	/**
	 * Constructor which creates a new qv axis.
	 * 
	 * @param text
	 *            The name of the axis.
	 * @param i
	 *            Where to get the required Oqqv info.
	 */
	public BIProviderQvAxis(String text, BIOqqvInfo i) {
		try {
			traceLocation.entering("BIProviderQvAxis(String axisText, BIOqqvInfo info)", new Object[] { text, i });
			// Every new axis starts with results at the bottom until setResultAlignment changes
			// it.
			resultPosition = Alignment.BOTTOM;

			// The axis keeps no list of its own and reads everything through this info object.
			info = i; /* Store Oqqv Info object */

		} finally {
			traceLocation.exiting();
		}
	}

	/*
	 * The information about orientation type (COLUMNS , FREE or ROWS ) of an
	 * axis can be currently obtained in the following manner
	 * */
	public Axis getAxisName() {
		try {
			traceLocation.entering("getAxisName()");

			// The axis kind comes only from this axis's position in the query view's axis list, so
			// that list order decides it: 0 is COLUMNS, 1 is ROWS, 2 is FREE. An axis missing from
			// the list (index -1) or at a later position throws.
			List axisList = info.write.queryViewOwnsQvAxis.getAxis(info.write.queryView); /* get the list of IProviderQvAxis object */
			switch (axisList.indexOf(this)) { /* Get the index (0,1,2) i.e column/row/free axis */
			case 0:
				return Axis.COLUMNS; /* The zero'th index in the list will
										always be a column. */
			case 1:
				return Axis.ROWS; /* The first index in the list will always be
									 a row */
			case 2:
				return Axis.FREE; /* The second index is the free axis */

			default: /* All other index are bad arguments */
				throw new BIRuntimeExceptionBadArguments();
			}
		} finally {
			traceLocation.exiting();
		}
	}

	public Alignment getResultAlignment() {
		try {
			traceLocation.entering("getResultPosition()");

			return resultPosition;
		} finally {
			traceLocation.exiting();
		}
	}

	public void setResultAlignment(Alignment pos) {
		try {
			traceLocation.entering("setResultPosition(Alignment position)", new Object[] { pos });

			resultPosition = pos;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Retrieves the characteristics within this QvAxis.
	 * 
	 * @return The list of characteristics.
	 */
	public List getCharacteristics() {
		try {
			traceLocation.entering("getCharacteristics()");

			List retList = info.write.qvAxisOwnsQvCharacteristic.getCharacteristic(this);
			return retList;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * Indicates you whether this object supports characteristic aggregation.
	 * 
	 * @return true if means that you can access the aggregationinformation,
	 *         otherwise false.
	 */
	public boolean supportsAggregation() {
		// Always true for every axis, so callers may always ask for aggregation information.
		return true;
	}
}
