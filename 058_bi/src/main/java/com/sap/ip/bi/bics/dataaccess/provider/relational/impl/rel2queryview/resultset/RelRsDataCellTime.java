/*
 * Holds a time span as a long for one result cell. The value is either read from a record or
 * aggregated from detail cells by sum, minimum or maximum. All three aggregations skip cells that
 * checkDataCellForAggregation rejects.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

import java.util.List;

/** Special IDataCell implementation for time span values */
public class RelRsDataCellTime extends RelRsDataCell {

	private long value;

	protected void setRecord(IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer) { 
		super.setRecord(record, currencyUnitContainer);
		if(getValueException() == ResultSet.ValueException.NORMAL) {
			value = record.getTimeSpan(dataCell.getProviderKeyFigure().getValueField());
			if(value == 0) {
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}

	@Override
	public long getTimeSpan() {
		return value;
	}	
	
	public String toString() {
		return Long.toString(value);
	}
	
	@Override	
	protected void copyContent(RelRsDataCell masterDataCell) {
		super.copyContent(masterDataCell);
		value = ((RelRsDataCellTime) masterDataCell).value;
	}
	
	protected void sum(List<RelRsDataCell> detailDataCells) {
		// An empty list marks the cell NULL, yet the loop below still runs and stores 0.
		if (detailDataCells.isEmpty()) {
			valueException = ResultSet.ValueException.NULL;
		}

		long resultValue = 0;
		for (RelRsDataCell cell : detailDataCells) {
			if (!checkDataCellForAggregation(cell)) {
				continue;
			}
			// getValue returns a double, so the compound assignment converts the running sum back
			// to long and drops any fraction; details 30 and 45 give 75.
			resultValue += cell.getValue();
		}
		value = resultValue;
	}

	protected void minimum(List<RelRsDataCell> detailDataCells) {
		boolean minimumSet = false;
		for (RelRsDataCell cell : detailDataCells) {
			if (!checkDataCellForAggregation(cell)) {
				continue;
			}
			// The first qualifying cell is always copied, and later ones only when smaller; for
			// details 50, 20 and 35 the cell ends with 20.
			if ((!minimumSet || value > cell.getValue())) {
				copyContent(cell);
				minimumSet = true;
			}
		}
		// With no qualifying cell the result is 0, flagged NULL.
		if (!minimumSet) {
			value = 0;
			valueException = ResultSet.ValueException.NULL;
		}
	}

	protected void maximum(List<RelRsDataCell> detailDataCells) {	
		boolean maximumSet = false;
		for (RelRsDataCell cell : detailDataCells) {
			if (!checkDataCellForAggregation(cell)) {
				continue;
			}
			// Mirrors minimum: for details 50, 20 and 35 the cell ends with 50.
			if ((!maximumSet || value < cell.getValue())) {
				copyContent(cell);
				maximumSet = true;
			}
		}
		if (!maximumSet) {
			value = 0;
			valueException = ResultSet.ValueException.NULL;
		}
	}

}
