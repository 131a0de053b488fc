/*
 * Holds an ordered list of conditions, each a QueryFilter or another QueryFilters, and one
 * combination mode shared by all of them. toString writes each condition in parentheses joined by
 * AND or OR. parse reads that form back, building a QueryFilter for each leaf condition and a
 * nested QueryFilters for each parenthesised group.
 */
package com.sap.ip.mmr.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of a set of query conditions.
 * The conditions (QueryFilter or nested QueryFilters) are combined by the mode:
 * 0 unites the results of the conditions (OR), 1 intersects them (AND).
 */
public class QueryFilters implements IQueryFilters {

	/**
	 * The conditions in the order they were added
	 */
	private List filters = new ArrayList();

	/**
	 * The combination mode
	 */
	private int mode = 0;

	public QueryFilters() {
	}

	/**
	 * Any int is stored; toString writes every mode other than 1 as OR.
	 */
	public QueryFilters(int mode) {
		this.mode = mode;
	}

	/**
	 * Nothing restricts the element type; toString only calls toString on each element.
	 */
	public boolean add(Object filter) {
		return filters.add(filter);
	}

	public Iterator iterator() {
		return filters.iterator();
	}

	public int size() {
		return filters.size();
	}

	public int getMode() {
		return mode;
	}

	public IQueryFilter createQueryFilter(String attribute, int comparator, String value) {
		return new QueryFilter(attribute, comparator, value);
	}

	/**
	 * Returns the conditions in string representation, e.g. "(a == 'x') AND (b LIKE 'y*')"
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		Iterator iter = filters.iterator();
		while (iter.hasNext()) {
			sb.append('(').append(iter.next().toString()).append(')');
			if (iter.hasNext()) {
				sb.append(mode == 1 ? " AND " : " OR ");
			}
		}
		return sb.toString();
	}

	/**
	 * Parses the string representation written by toString: conditions in parentheses joined
	 * by AND or OR (the joiner sets the mode). Earlier conditions are kept.
	 */
	public void parse(String expression) {
		// Parenthesis depth is tracked so that only top-level groups are cut out. For "(a == 'x')
		// AND ((b == 'y') OR (c == 'z'))", the first group becomes a QueryFilter, the AND sets
		// mode 1, and the second group, which opens with "((", becomes a nested QueryFilters.
		int depth = 0;
		int start = -1;
		String e = expression.trim();
		for (int i = 0; i < e.length(); i++) {
			char c = e.charAt(i);
			if (c == '(') {
				if (depth == 0) {
					start = i;
				}
				depth++;
			} else if (c == ')') {
				depth--;
				if (depth == 0 && start >= 0) {
					String part = e.substring(start, i + 1);
					// A group whose content starts with another parenthesis is a nested set and is
					// parsed without its outer parentheses; a leaf keeps them for
					// QueryFilter.parse.
					if (part.substring(1).trim().startsWith("(")) {
						QueryFilters nested = new QueryFilters();
						nested.parse(part.substring(1, part.length() - 1));
						add(nested);
					} else {
						QueryFilter qf = new QueryFilter();
						qf.parse(part);
						add(qf);
					}
					start = -1;
				}
			} else if (depth == 0 && e.regionMatches(true, i, " AND ", 0, 5)) {
				mode = 1;
			} else if (depth == 0 && e.regionMatches(true, i, " OR ", 0, 4)) {
				mode = 0;
			}
		}
	}
}
