/*
 * Fixed set of comparison constants; the private constructor allows no others, so code can compare
 * them by identity, as the SQL parser does for BETWEEN. toString gives the text written between
 * the column and its parameter marker.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * A comparison of a where condition; its text is the SQL operator.
 */
public final class IBISQLComparisonOperator {

	public static final IBISQLComparisonOperator EQUALS = new IBISQLComparisonOperator("=");
	public static final IBISQLComparisonOperator LESS_THAN = new IBISQLComparisonOperator("<");
	public static final IBISQLComparisonOperator LESS_EQUALS = new IBISQLComparisonOperator("<=");
	public static final IBISQLComparisonOperator GREATER_THAN = new IBISQLComparisonOperator(">");
	public static final IBISQLComparisonOperator GREATER_EQUALS = new IBISQLComparisonOperator(">=");
	/**
	 * BETWEEN uses two values and two parameter markers joined by AND; every other operator uses
	 * only the first value.
	 */
	public static final IBISQLComparisonOperator BETWEEN = new IBISQLComparisonOperator("BETWEEN");

	private final String sql;

	private IBISQLComparisonOperator(String sql) {
		this.sql = sql;
	}

	public String toString() {
		return sql;
	}
}
