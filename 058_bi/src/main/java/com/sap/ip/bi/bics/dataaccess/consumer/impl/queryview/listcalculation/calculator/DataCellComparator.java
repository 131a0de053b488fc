/*
 * Orders cells by the first cell's value type: date-based types by date, TIMESPAN by time span,
 * and all others by numeric value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

import java.util.Comparator;

class DataCellComparator implements Comparator<IRsDataCellBase> {
	@Override
	public int compare(IRsDataCellBase dataCell0, IRsDataCellBase dataCell1) {
		ValueType valueType = dataCell0.getValueType();
		if (valueType.isDateBased()) {
			// compare dates
			return dataCell0.getDate().compareTo(dataCell1.getDate());
		}
		else {
			double v0;
			double v1;
			if (valueType == ValueType.TIMESPAN) {
				v0 = dataCell0.getTimeSpan();
				v1 = dataCell1.getTimeSpan();
			}
			else {
				v0 = dataCell0.getValue();
				v1 = dataCell1.getValue();
			}

			// Values within 1e-06 compare as equal, so 1.0000001 and 1.0 give 0.
			if (Math.abs(v1 - v0) < 1e-06) {
				return 0;
			}
			if (v0 < v1) {
				return -1;
			}
			return 1;
		}
	}
}
