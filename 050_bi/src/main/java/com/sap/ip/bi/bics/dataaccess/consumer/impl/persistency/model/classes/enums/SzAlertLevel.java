/*
 * Ten alert levels, each paired with a one-digit text name, which can be looked up either by that
 * name or by a numeric table key.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzAlertLevel implements ISzEnumerationWithBicsType {
	Good1("1"),
	Good2("2"),
	Good3("3"),
	Critical1("4"),
	Critical2("5"),
	Critical3("6"),
	Bad1("7"),
	Bad2("8"),
	Bad3("9"),
	Normal("0");

	String bicsName;
	
	/**
	 * Uses the key as a 1-based position in declaration order rather than matching it against
	 * bicsName. Key 1 gives Good1, 9 gives Bad3 and 10 gives Normal; any key below 1 or above 10
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static SzAlertLevel getByTableKey(final int key) {
		return values()[key - 1];
	}

	@Override
	public String getBicsName() {
		return bicsName;
	}

	public static SzAlertLevel getByBicsName(String bicsName) {
		for (SzAlertLevel alertLevel : values()) {
			if (alertLevel.getBicsName().equals(bicsName)) {
				return alertLevel;
			}
		}
		return null;
	}

	SzAlertLevel(String bicsName) {
		this.bicsName = bicsName;
	}
}
