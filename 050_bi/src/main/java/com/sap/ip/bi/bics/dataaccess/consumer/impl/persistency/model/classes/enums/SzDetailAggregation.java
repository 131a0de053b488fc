/*
 * Aggregations applied to detail rows, each with a BICS name and an integer table key. The name
 * lookup is public, while the key accessor is private and serves only the key lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzDetailAggregation implements ISzEnumerationWithBicsType {
	None("NONE", 0),
	Hide("HIDE", 10),
	Sum("SUM", 1),
	SumRounded("SUM_ROUNDED", -1),
	Max("MAX", 2),
	Min("MIN", 3),
	MinOnlyNormal("MIN_ONLY_NORMAL", -1),
	MaxOnlyNormal("MAX_ONLY_NORMAL", -1),
	MovingMin("MOVING_MIN", -1),
	MovingMax("MOVING_MAX", -1),
	Counter("COUNTER", 4),
	CounterOnlyNormal("COUNTER_ONLY_NORMAL", 5),
	MovingAverage("MOVING_AVERAGE", -1),
	MovingAverageOnlyNormal("MOVING_AVERAGE_ONLY_NORMAL", -1),
	NormalizeOverallResult("NORMALIZE_OVERALL_RESULT", -1),
	NormalizeGroupResult("NORMALIZE_GROUP_RESULT", -1),
	NormalizeUnrestrictedOverallResult("NORMALIZE_UNRESTRICTED_OVERALL_RESULT", -1),
	Rank("RANK", -1),
	RankOlympic("RANK_OLYMPIC", -1);

	String bicsName;

	/**
	 * Constants without their own table key share -1, so this value alone does not identify a
	 * constant.
	 */
	int tableKey;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	private int getTableKey() {
		return tableKey;
	}

	public static SzDetailAggregation getByBicsName(String bicsName) {
		for (SzDetailAggregation detailCalculation : values()) {
			if (detailCalculation.getBicsName().equals(bicsName)) {
				return detailCalculation;
			}
		}
		return null;
	}
	
	/**
	 * Returns the first match in declaration order: 4 gives Counter and 10 gives Hide. Key -1
	 * always gives SumRounded, because it is the first constant carrying -1. A key no constant
	 * has, such as 6, gives null.
	 */
	public static SzDetailAggregation getByTableKey(int tableKey) {
		for (SzDetailAggregation detailCalculation : values()) {
			if (detailCalculation.getTableKey() == tableKey) {
				return detailCalculation;
			}
		}
		return null;
	}

	SzDetailAggregation(String bicsName, int tableKey) {
		this.bicsName = bicsName;
		this.tableKey = tableKey;
	}
}
