/*
 * Maps the axes an operation affects to and from the text names used by BICS.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzAffectedAxis implements ISzEnumerationWithBicsType {
	Default(""),
	None("NONE"),
	Rows("ROWS"),
	Columns("COLUMNS"),
	ColumnsAndRows("BOTH");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Scans the constants in declaration order for an exact, case-sensitive match. A name that no
	 * constant carries, including null, yields null rather than an exception.
	 */
	public static SzAffectedAxis getByBicsName(final String bicsName) {
		for (SzAffectedAxis axis : values()) {
			if (axis.getBicsName().equals(bicsName)) {
				return axis;
			}
		}
		return null;
	}

	SzAffectedAxis(final String bicsName) {
		this.bicsName = bicsName;
	}
}
