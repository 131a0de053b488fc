/*
 * SQL aggregate function keywords: toString yields the keyword, and getType maps a DataCell
 * aggregation mode onto one of them.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;

public enum AggrType {

	/**
	 * AVERAGE renders as the SQL keyword AVG, not as its constant name.
	 */
	SUM("SUM"), MAX("MAX"), MIN("MIN"), COUNT("COUNT"), AVERAGE("AVG");

	private String text;

	AggrType(String t) {
		this.text = t;
	}

	@Override
	public String toString() {
		return text;
	}

	public static AggrType getType(DataCell.AggregationMode aggrMode) {

		if (aggrMode == DataCell.AggregationMode.SUM) {
			return SUM;
		} else if (aggrMode == DataCell.AggregationMode.MAX) {
			return MAX;
		} else if (aggrMode == DataCell.AggregationMode.MIN) {
			return MIN;
		} else if (aggrMode == DataCell.AggregationMode.COUNT) {
			return COUNT;
		} else if (aggrMode == DataCell.AggregationMode.AVERAGE) {
			return AVERAGE;
		} else {
			// Any other mode, including null (the comparisons use ==), falls back to SUM.
			return SUM;
		}
	}
}
