/*
 * Vertical alignment values with their BICS text names; getByBicsName returns the constant whose
 * name equals the argument exactly, or null when none does.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzAlignment implements ISzEnumerationWithBicsType {
	Default("DEFAULT"),
	Top("TOP"),
	Bottom("BOTTOM");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Comparison is case-sensitive, so "TOP" yields Top while "top" yields null.
	 */
	public static SzAlignment getByBicsName(String bicsName) {
		for (SzAlignment alignment : values()) {
			if (alignment.getBicsName().equals(bicsName)) {
				return alignment;
			}
		}
		return null;
	}

	SzAlignment(final String bicsName) {
		this.bicsName = bicsName;
	}
}
