/*
 * Holds a query-view condition as two lists, drill-context characteristics and data cell
 * conditions, each created on first access. Callers fill them through the returned lists.
 * createDataCellCondition returns a new empty inner condition without adding it to either list.
 * isApplied always reports true.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvCondition;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition.IProviderQvDataCellCondition;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement a condition on a QueryView.
 * 
 */
public class BIProviderQvCondition implements IProviderQvCondition {

	/**
	 * Stores the trace location for the SDK.
	 */
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderQvCondition.class);

	/**
	 * Null until getDrillContextCharacteristics first creates it.
	 */
	private List drillContextCharacteristics;

	/**
	 * Null until getDataCellConditions first creates it.
	 */
	private List dataCellConditions;

	/**
	 * Data cell condition created by createDataCellCondition().
	 * 
	 */
	private class BIProviderQvDataCellCondition implements IProviderQvDataCellCondition {

		/**
		 * Plain holder fields: the single value and the interval bounds are stored separately, and
		 * setting one does not clear the other.
		 */
		private IProviderQvDataCell dataCell;
		private NumberOperator operator;
		private double value;
		private double lowValue;
		private double highValue;

		public void setDataCell(IProviderQvDataCell cell) {
			dataCell = cell;
		}

		public IProviderQvDataCell getDataCell() {
			return dataCell;
		}

		public void setOperator(NumberOperator op) {
			operator = op;
		}

		public NumberOperator getOperator() {
			return operator;
		}

		public void setValue(double val) {
			value = val;
		}

		public double getValue() {
			return value;
		}

		/**
		 * Stores both bounds as given; no check that the low value is below the high value.
		 */
		public void setIntervall(double lviIn, double hviIn) {
			lowValue = lviIn;
			highValue = hviIn;
		}

		public double getLowValue() {
			return lowValue;
		}

		public double getHighValue() {
			return highValue;
		}

	}

	public List getDrillContextCharacteristics() {
		try {
			traceLocation.entering("getDrillContextCharacteristics()");
			// The same list instance is returned on every call, so additions made by callers
			// persist in this condition.
			if (drillContextCharacteristics == null) {
				drillContextCharacteristics = new ArrayList();
			}
			return drillContextCharacteristics;
		} finally {
			traceLocation.exiting();
		}
	}

	public List getDataCellConditions() {
		try {
			traceLocation.entering("getDataCellConditions()");

			if (dataCellConditions == null) {
				dataCellConditions = new ArrayList();
			}
			return dataCellConditions;
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * The new condition is not registered; callers must add it to getDataCellConditions
	 * themselves.
	 */
	public IProviderQvDataCellCondition createDataCellCondition() {
		try {
			traceLocation.entering("createDataCellCondition()");

			return new BIProviderQvDataCellCondition();
		} finally {
			traceLocation.exiting();
		}
	}

	public boolean isApplied() {
		try {
			traceLocation.entering("isApplied()");
			return true;
		} finally {
			traceLocation.exiting();
		}
	}
}
