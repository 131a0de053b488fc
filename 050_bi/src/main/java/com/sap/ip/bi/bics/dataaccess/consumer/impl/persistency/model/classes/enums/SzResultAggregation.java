/*
 * Maps result aggregation kinds to both an integer table key and a BICS name. Constants are
 * declared in a different order from their keys, and lookups by key scan that declaration order.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzResultAggregation implements ISzEnumerationWithBicsType {

	None(0, "NONE"),
	Hide(10, "HIDE"),
	Sum(1, "SUM"),
	Max(2, "MAX"),
	Min(3, "MIN"),
	Count(4, "COUNT"),
	CountNotZero(5, "COUNTER_ONLY_NORMAL"),
	Avg(6, "AVERAGE"),
	AvgNotZero(7, "AVERAGE_ONLY_NORMAL"),
	SumRounded(13, "SUM_ROUNDED"),
	First(11, "FIRST"),
	FirstNotZero(-1, "FIRST_ONLY_NORMAL"),
    Last(12, "LAST"),
    LastNotZero(-1, "LAST_ONLY_NORMAL"),
	Variance(9, "VARIANCE"),
	Deviation(8, "DEVIAION");

	/**
	 * Keys are not unique: FirstNotZero and LastNotZero both hold -1.
	 */
	int tableKey;
	String bicsName;

	public String getBicsName() {
		return bicsName;
	}
	/**
	 * Returns the first exact name match, or null.
	 */
	public static SzResultAggregation getByBicsName(String bicsName) {
		for(SzResultAggregation localAggregation : values())
			if (localAggregation.getBicsName().equals(bicsName))
				return localAggregation;

		return null;
	}
	private int getTableKey() {
		return tableKey;
	}

	/**
	 * Scans in declaration order, so getByTableKey(-1) yields FirstNotZero, which is declared
	 * before LastNotZero. An unused key, such as 14, yields null.
	 */
	public static SzResultAggregation getByTableKey(int tableKey) {
		for(SzResultAggregation localAggregation : values())
			if (localAggregation.getTableKey() == tableKey)
				return localAggregation;

		return null;
	}

	private SzResultAggregation(int tableKey, String bicsName) {
		this.tableKey = tableKey;
		this.bicsName = bicsName;
	}
}
