/*
 * Maps including and excluding signs to BICS names through a linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzRangeSign implements ISzEnumerationWithBicsType {
	Excluding("EXCLUDING"),
	Including("INCLUDING");

	String bicsName;

	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Returns null for unknown or null names.
	 */
	public static SzRangeSign getByBicsName(String bicsName) {
		for(SzRangeSign rangeSign : values())
			if (rangeSign.getBicsName().equals(bicsName))
				return rangeSign;

		return null;
	}

	private SzRangeSign(String bicsName) {
		this.bicsName = bicsName;
	}
}
