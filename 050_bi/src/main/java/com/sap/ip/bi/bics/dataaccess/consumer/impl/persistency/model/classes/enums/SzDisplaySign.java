/*
 * Where a number's sign is shown (before the number, after it, or in brackets), plus a Default,
 * each with its BICS name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzDisplaySign implements ISzEnumerationWithBicsType {
	Default(""),
	Before("BEFORE_NUMBER"),
	After("AFTER_NUMBER"),
	InBrackets("BRACKETS");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Performs a case-sensitive scan; "BRACKETS" gives InBrackets, while an unmatched name or null
	 * gives null.
	 */
	public static SzDisplaySign getByBicsName(String bicsName) {
		for (SzDisplaySign displaySign : values()) {
			if (displaySign.getBicsName().equals(bicsName)) {
				return displaySign;
			}
		}
		return null;
	}

	SzDisplaySign(String bicsName) {
		this.bicsName = bicsName;
	}
}
