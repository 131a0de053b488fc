/*
 * Defines a group of query conditions that can nest. add accepts single conditions or further
 * groups, iterator walks them, and getMode says whether their results are united or intersected.
 * createQueryFilter only builds a condition, which must then be passed to add.
 */
package com.sap.ip.mmr.search;

import java.util.Iterator;

/**
 * A set of query conditions (IQueryFilter or nested IQueryFilters), combined by the mode:
 * 0 unites the results of the conditions, 1 intersects them.
 */
public interface IQueryFilters {

	/**
	 * Adds a condition (IQueryFilter or IQueryFilters).
	 */
	public boolean add(Object filter);

	public Iterator iterator();

	public int size();

	public int getMode();

	/**
	 * Creates a condition (not yet added).
	 */
	public IQueryFilter createQueryFilter(String attribute, int comparator, String value);

	/**
	 * Reads the conditions from the string form, e.g. "(a == 'x') AND (b LIKE 'y*')".
	 */
	public void parse(String expression);
}
