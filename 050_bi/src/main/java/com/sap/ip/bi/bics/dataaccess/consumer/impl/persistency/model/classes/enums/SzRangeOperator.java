/*
 * Maps comparison and range operators in two directions: from two-letter table keys and from BICS
 * names. Unknown table keys fall back to Undefined, while unknown BICS names give null. isRange
 * marks the operators that take an interval.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzRangeOperator implements ISzEnumerationWithBicsType {
	Equal("EQUAL"),
	NotEqual("NOT_EQUAL"),
	ContainsPattern("CONTAINS_PATTERN"),
	NotContainsPattern("NOT_CONTAINS_PATTERN"),
	LessThan("LESS_THAN"),
	LessOrEqual("LESS_EQUAL"),
	GreaterThan("GREATER_THAN"),
	GreaterOrEqual("GREATER_EQUAL"),
	Between("BETWEEN"),
	NotBetween("NOT_BETWEEN"),
	Undefined("UNDEFINED");

	String bicsName;

	/**
	 * Tests fixed two-letter keys in turn. For example, "BT" yields Between and "XX" yields
	 * Undefined. No key maps to NotContainsPattern, and a null key throws NullPointerException
	 * because equals is called on it.
	 */
	public static SzRangeOperator getByTableKey(String tableKey) {
		if (tableKey.equals("EQ")) return Equal;
		else if (tableKey.equals("NE")) return NotEqual;
		else if (tableKey.equals("BT")) return Between;
		else if (tableKey.equals("NB")) return NotBetween;
		else if (tableKey.equals("LE")) return LessOrEqual;
		else if (tableKey.equals("GT")) return GreaterThan;
		else if (tableKey.equals("GE")) return GreaterOrEqual;
		else if (tableKey.equals("LT")) return LessThan;
		else if (tableKey.equals("CP")) return ContainsPattern;
		else                             return Undefined;
	}

	/**
	 * Exact name match. "UNDEFINED" yields Undefined, and unmatched input yields null.
	 */
	public static SzRangeOperator getByBicsName(String bicsName) {
		for(SzRangeOperator rangeOperator : values())
			if (rangeOperator.getBicsName().equals(bicsName))
				return rangeOperator;

		return null;
	}

    public String getBicsName() {
        return bicsName;
    }

    private SzRangeOperator(String bicsName) {
		this.bicsName = bicsName;
	}

	/**
	 * True only for Between and NotBetween, the two interval operators; every other constant
	 * returns false.
	 */
	public boolean isRange() {
		return this == Between || this == NotBetween;
	}
}
