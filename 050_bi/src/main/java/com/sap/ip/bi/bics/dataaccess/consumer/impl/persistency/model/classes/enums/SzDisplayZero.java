/*
 * How zero values are displayed, with BICS names for lookup. As an ISzDisplayZero, the enum also
 * takes part in the query model visitor pattern through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public enum SzDisplayZero implements ISzEnumerationWithBicsType, ISzDisplayZero {
	Default(""),
	Normal("NORMAL"),
	NoCurrencyUnits("NO_CURRENCY_UNITS"),
	EmptyString("EMPTY_STRING");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Null, or any name no constant carries, gives null.
	 */
	public static SzDisplayZero getByBicsName(String bicsName) {
		for (SzDisplayZero displayZero : values()) {
			if (displayZero.getBicsName().equals(bicsName)) {
				return displayZero;
			}
		}
		return null;
	}

	SzDisplayZero(String bicsName) {
		this.bicsName = bicsName;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
