/*
 * Two fixed constants whose toString is the keyword the SQL parser writes between two bracketed
 * conditions; the private constructor permits no others.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * The operator that joins two where conditions.
 */
public final class IBISQLLogicalOperator {

	public static final IBISQLLogicalOperator AND = new IBISQLLogicalOperator("AND");
	public static final IBISQLLogicalOperator OR = new IBISQLLogicalOperator("OR");

	private final String sql;

	private IBISQLLogicalOperator(String sql) {
		this.sql = sql;
	}

	public String toString() {
		return sql;
	}
}
