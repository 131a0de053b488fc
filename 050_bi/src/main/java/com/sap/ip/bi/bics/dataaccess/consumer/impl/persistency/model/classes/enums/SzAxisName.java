/*
 * The three axes a query element can sit on, each with its BICS name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzAxisName implements ISzEnumerationWithBicsType {
	Columns("COLUMNS"),
	Rows("ROWS"),
	Free("FREE");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Loops over the constants in declaration order. A case-sensitive mismatch or a null argument
	 * returns null, so callers must check the result.
	 */
	public static SzAxisName getByBicsName(String bicsName) {
		for (SzAxisName alignment : values()) {
			if (alignment.getBicsName().equals(bicsName)) {
				return alignment;
			}
		}
		return null;
	}

	SzAxisName(String bicsName) {
		this.bicsName = bicsName;
	}
}
