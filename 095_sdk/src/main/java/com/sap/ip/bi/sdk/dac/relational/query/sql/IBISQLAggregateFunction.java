/*
 * A typesafe constant whose toString is the SQL function name, appended straight into SELECT text;
 * the private constructor leaves SUM as the only instance.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * An aggregate function of a selected column.
 */
public final class IBISQLAggregateFunction {

	public static final IBISQLAggregateFunction SUM = new IBISQLAggregateFunction("SUM");

	private final String sql;

	private IBISQLAggregateFunction(String sql) {
		this.sql = sql;
	}

	public String toString() {
		return sql;
	}
}
