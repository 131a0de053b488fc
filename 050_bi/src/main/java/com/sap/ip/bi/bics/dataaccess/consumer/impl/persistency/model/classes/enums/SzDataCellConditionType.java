/*
 * Comparison operators for data-cell conditions, ranging from null and validity tests through
 * value ranges to top and bottom rankings. They can be read from BICS names, which cover every
 * constant, or from two-letter table codes, which cover only the eight plain comparison operators.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzDataCellConditionType implements ISzEnumerationWithBicsType {
	IsInvalid("IS_INVALID"), 
	IsNull("IS_NULL"), 
	Equal("EQUAL"), // EQ
	NotEqual("NOT_EQUAL"), // NE
	LessThan("LESS_THAN"), // LT
	LessOrEqual("LESS_EQUAL"), // LE
	GreaterThan("GREATER_THAN"), // GT
	GreaterOrEqual("GREATER_EQUAL"), // GE
	Between("BETWEEN"), // BT
	NotBetween("NOT_BETWEEN"), // NB
	TopCount("TOP_COUNT"),
	BottomCount("BOTTOM_COUNT"),
	TopSum("TOP_SUM"),
	BottomSum("BOTTOM_SUM"),
	TopPercentage("TOP_PERCENTAGE"),
	BottomPercentage("BOTTOM_PERCENTAGE");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Codes are matched case-sensitively; for example, "NB" gives NotBetween. Any other code, such
	 * as one for a ranking, gives null, and a null code throws NullPointerException from
	 * tableKey.equals.
	 */
	public static SzDataCellConditionType getByTableKey(String tableKey) {
		if (tableKey.equals("EQ"))
			return Equal;
		else if (tableKey.equals("NE"))
			return NotEqual;
		else if (tableKey.equals("BT"))
			return Between;
		else if (tableKey.equals("NB"))
			return NotBetween;
		else if (tableKey.equals("LE"))
			return LessOrEqual;
		else if (tableKey.equals("GT"))
			return GreaterThan;
		else if (tableKey.equals("GE"))
			return GreaterOrEqual;
		else if (tableKey.equals("LT"))
			return LessThan;
		return null;
	}

	/**
	 * Returns null when no constant's name matches exactly, including for a null argument.
	 */
	public static SzDataCellConditionType getByBicsName(String bicsName) {
		for (SzDataCellConditionType dataCellConditionTyped : values()) {
			if (dataCellConditionTyped.getBicsName().equals(bicsName)) {
				return dataCellConditionTyped;
			}
		}
		return null;
	}

	SzDataCellConditionType(String bicsName) {
		this.bicsName = bicsName;
	}

	/**
	 * True only for the two operators that need both a lower and an upper bound.
	 */
	public boolean isRange() {
		return this == SzDataCellConditionType.Between || this == SzDataCellConditionType.NotBetween;
	}
}
