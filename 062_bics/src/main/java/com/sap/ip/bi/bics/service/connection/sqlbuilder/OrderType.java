/*
 * SQL sort direction keywords, padded with spaces so that they can be concatenated directly into
 * statements.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public enum OrderType {
	DESC(" DESC "), ASC(" ASC ");

	private String type;
	private static String DESCENDING = "DESCENDING";

	OrderType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type;
	}

	public static OrderType getOrderType(String direction) {
		// Only the exact, case-sensitive string DESCENDING yields DESC; null, descending, DESC and
		// anything else give ASC.
		if (DESCENDING.equals(direction)) {
			return OrderType.DESC;
		} else {
			return OrderType.ASC;
		}
	}
}
