/*
 * Defines one query condition: its attribute, comparator code, value and sort mode, renderings of
 * these as text and SQL, a test of the condition against a value, and reading the condition back
 * from its text form.
 */
package com.sap.ip.mmr.search;

/**
 * A condition of a query: an attribute, a comparator and a value, e.g. name LIKE 'A*'.
 * Comparators: 0 ==, 1 !=, 2 &lt;, 3 &gt;, 4 &lt;=, 5 &gt;=, 6 LIKE, 7 NOT LIKE.
 */
public interface IQueryFilter {

	public String getAttribute();

	public int getComparator();

	public String getValue();

	public int getSortMode();

	public String getComparatorAsString();

	public String getComparatorAsSQLString();

	public String getSortModeAsString();

	public String toSQLString();

	/**
	 * Tests the condition on the given value.
	 */
	public boolean check(String value);

	/**
	 * Reads the filter from its string form, e.g. "(name LIKE 'A*')".
	 */
	public void parse(String expression);
}
