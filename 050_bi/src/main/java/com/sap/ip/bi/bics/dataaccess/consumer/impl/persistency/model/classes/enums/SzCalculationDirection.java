/*
 * Direction along which a calculation runs, convertible to and from BICS text names.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzCalculationDirection implements ISzEnumerationWithBicsType {
	Default("DEFAULT"), RowsAxis("ROWS_AXIS"), ColumnsAxis("COLUMNS_AXIS");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Scans the three constants linearly and accepts only an exact match. "ROWS_AXIS" gives
	 * RowsAxis, while "ROWS" or null give null.
	 */
	public static SzCalculationDirection getByBicsName(String bicsName) {
		for (SzCalculationDirection calculationDirection : values()) {
			if (calculationDirection.getBicsName().equals(bicsName)) {
				return calculationDirection;
			}
		}
		return null;
	}

	SzCalculationDirection(String bicsName) {
		this.bicsName = bicsName;
	}
}
