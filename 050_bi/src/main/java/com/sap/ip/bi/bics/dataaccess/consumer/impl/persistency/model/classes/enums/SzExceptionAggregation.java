/*
 * Exception aggregation types identified by a three-character table key, with no BICS name
 * attached.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzExceptionAggregation {
	AverageNotZero("AV0"),
	AverageWeightedByDays("AV1"),
	AverageWeightedByWorkingDays("AV2"),
	Average("AVG"),
	CountNotZero("CN0"),
	Count("CNT"),
	First("FIR"),
	Last("LAS"),
	Minimum("MIN"),
	Maximum("MAX"),
	NoAggregationO1("N01"),
	NoAggregationO2("NO2"),
	NoAggregationO3("NOP"),
	StandardDeviation("STD"),
	Summation("SUM"),
	Variance("VAR");

	private final String tableKey;

	private SzExceptionAggregation(String tableKey) {
		this.tableKey = tableKey;
	}

	/**
	 * Scans linearly, comparing keys case-sensitively: "AVG" gives Average and "avg" gives null. A
	 * null argument also gives null, because equals on the stored key returns false.
	 */
	public static SzExceptionAggregation getByTableKey(String tableKey) {
		for (SzExceptionAggregation exceptionAggregation : SzExceptionAggregation.values()) {
			if (exceptionAggregation.getTableKey().equals(tableKey)) {
				return exceptionAggregation;
			}
		}
		return null;
	}

	public String getTableKey() {
		return tableKey;
	}
}
