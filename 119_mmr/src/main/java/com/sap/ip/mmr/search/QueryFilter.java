/*
 * Holds one query condition made of an attribute, a comparator code and a value. Comparator codes
 * 0 to 7 index three static tables: a symbolic notation, a two-letter notation and SQL. These
 * tables are filled lazily by initialize, which every constructor and every static lookup calls. A
 * filter can be rendered as text or as an SQL condition, evaluated in memory against a string, or
 * rebuilt from text by parse. setComparator accepts only codes 0 to 6 and keeps the previous code
 * otherwise.
 */
package com.sap.ip.mmr.search;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.tc.logging.Location;

/**
 * Implementation of a filter for queries.
 * The filter consists of an attribute, a comparator and a value.
 *
 */
public class QueryFilter implements IQueryFilter {
	
	/**
	 * The attribute
	 */
	private String attribute;
	/**
	 * The comparator
	 * @see IQueryFilter
	 */
	private int comparator = 0;
	/**
	 * The value
	 */
	private String value;

	/**
	 * The sorting mode
	 */
	private int sortMode = 0;
	
	/**
	 * The comparator codes as strings type 1
	 */
	private static String[] comparatorAsString1;
	/**
	 * The comparator codes as strings type 2
	 */
	private static String[] comparatorAsString2;
	/**
	 * The comparator codes as SQL strings
	 */
	private static String[] comparatorAsSQLString;
	/**
	 * The sort mode codes as strings
	 */
	private static String[] sortModeAsString;

	/**
	 * Trace location for the errors logged by setComparator and check.
	 */
	private static final Location location = UtilitiesInternal.getUtilitiesInternal().getLocation(QueryFilter.class);

	public QueryFilter() {
		initialize();
	}
	
	public QueryFilter(String attribute,int comparator,String value) {
		setAttribute(attribute);
		setComparator(comparator);
		setValue(value);
		initialize();
	}

	/**
	 * An unknown comparator string yields -1, which setComparator rejects, so the filter keeps
	 * comparator 0.
	 */
	public QueryFilter(String attribute,String comparator,String value) {
		setAttribute(attribute);
		setComparator(getComparatorByString(comparator));
		setValue(value);
		initialize();
	}

	/**
	 * Only attribute, comparator and value are copied; the sort mode stays 0.
	 */
	public QueryFilter(IQueryFilter queryFilter) {
		setAttribute(queryFilter.getAttribute());
		setComparator(queryFilter.getComparator());
		setValue(queryFilter.getValue());
		initialize();
	}
	
	public QueryFilter(String attribute,int comparator,String value,int sortMode) {
		setAttribute(attribute);
		setComparator(comparator);
		setValue(value);
		setSortMode(sortMode);
		initialize();
	}

	/**
	 * Builds each table at most once; synchronized so that two threads cannot fill the tables at
	 * the same time. The three comparator tables share the same index for the same comparator.
	 */
	private static synchronized void initialize() {
		if (comparatorAsString1 == null) {
			comparatorAsString1 = new String[8];
			comparatorAsString1[0] = "==";
			comparatorAsString1[1] = "!=";
			comparatorAsString1[2] = "<";
			comparatorAsString1[3] = ">";
			comparatorAsString1[4] = "<=";
			comparatorAsString1[5] = ">=";
			comparatorAsString1[6] = "LIKE";
			comparatorAsString1[7] = "NOT LIKE";

			comparatorAsString2 = new String[8];
			comparatorAsString2[0] = "EQ";
			comparatorAsString2[1] = "NE";
			comparatorAsString2[2] = "LT";
			comparatorAsString2[3] = "GT";
			comparatorAsString2[4] = "LE";
			comparatorAsString2[5] = "GE";
			comparatorAsString2[6] = "CP";
			comparatorAsString2[7] = "NP";
		}
		if (comparatorAsSQLString == null) {
			comparatorAsSQLString = new String[8];
			comparatorAsSQLString[0] = "=";
			comparatorAsSQLString[1] = "!=";
			comparatorAsSQLString[2] = "<";
			comparatorAsSQLString[3] = ">";
			comparatorAsSQLString[4] = "<=";
			comparatorAsSQLString[5] = ">=";
			comparatorAsSQLString[6] = "LIKE";
			comparatorAsSQLString[7] = "NOT LIKE";
		}
		if (sortModeAsString == null) {
			sortModeAsString = new String[3];
			sortModeAsString[0] = "no sorting";
			sortModeAsString[1] = "sort ascending";
			sortModeAsString[2] = "sort descending";
		}
	}
	
	/**
	 * Matches case-insensitively, first against the symbolic table and then against the two-letter
	 * table. For example, "like" gives 6 from the first table and "ge" gives 5 from the second; no
	 * match gives -1.
	 */
	public static int getComparatorByString(String comparator) {
		initialize();
		int cmp = -1;
		for (int i=0;i<comparatorAsString1.length && cmp < 0;i++) {
			String str = comparatorAsString1[i];
			if (str.compareToIgnoreCase(comparator) == 0) {
				cmp = i;
			}
		}
		if (cmp < 0) {
			for (int i=0;i<comparatorAsString2.length && cmp < 0;i++) {
				String str = comparatorAsString2[i];
				if (str.compareToIgnoreCase(comparator) == 0) {
					cmp = i;
				}
			}
		}
		return cmp;
	}
	
	/**
	 * The code must lie between 0 and 7, or the array access throws.
	 */
	public static String getComparatorAsString(int comparator) {
		initialize();
		return comparatorAsString1[comparator];
	}
	
	public String getComparatorAsString() {
		return getComparatorAsString(getComparator());
	}

	public static String getComparatorAsSQLString(int comparator) {
		initialize();
		return comparatorAsSQLString[comparator];
	}

	public String getComparatorAsSQLString() { 
		return getComparatorAsSQLString(getComparator()); 
	}

	/**
	 * The sort mode must lie between 0 and 2.
	 */
	public static String getSortModeAsString(int sortMode) {
		initialize();
		return sortModeAsString[sortMode]; 
	}
		
	public String getSortModeAsString() {
		return getSortModeAsString(getSortMode()); 
	}
	
	public String getAttribute() {
		return attribute;
	}

	public int getComparator() { 
		return comparator;
	}
	
	public String getValue() {
		return value;
	}

	public final void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	
	public final void setComparator(int comparator) {
		// only the codes from "==" (0) to "LIKE" (6) are accepted
		if ((comparator < 0) || (comparator > 6)) {
			// On a rejected code the error is logged and the field keeps its previous value, so
			// code 7 is never stored through this setter.
			final String method = "setComparator(int comparator)";
			Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3013"), 
			new Object[] {new Integer(comparator)});
		} else {
			this.comparator = comparator;
		}
	}
	
	public final void setValue(String value) {
		this.value = value;
	}
	
	public int getSortMode() { return sortMode; }

	public final void setSortMode(int sortMode) {
		this.sortMode = sortMode; 
	}

	/**
	 * Returns the filter in string representation
	 * 
	 * @return the filter in string representation
	 */
	public String toString() {
		// '?' in the value is shown as '%'. For example, attribute name, code 6 and value a?c give
		// name LIKE 'a%c'.
		return attribute + ' ' + getComparatorAsString() + " '" + value.replace('?','%') + "'";
	}
	
	/**
	 * Returns the filter in SQL string representation
	 * 
	 * @return the filter in SQL representation
	 */
	public String toSQLString() {
		// Single quotes are doubled to form an SQL literal, and for LIKE the wildcards '*' and '?'
		// become '%' and '_'. For example, O'Br* with code 6 becomes O''Br* and then O''Br%.
		String valSQL = value.replaceAll("'", "''");
		if (getComparator() == 6) {
			valSQL = valSQL.replace('*','%');
			valSQL = valSQL.replace('?','_');
		}
		return attribute + ' ' + getComparatorAsSQLString() + " '" + valSQL + "'";
	}

	/**
	 * Tests the comparator condition with the given string
	 * 
	 * @param value the test string
	 * @return true, if the string fulfils the filter condition
	 */
	public boolean check(String value) {
		final String method = "check(String value)";
		boolean flag = false;
		// Codes 0 to 5 compare lexicographically and case-sensitively with the tested string on
		// the left, so code 2 is true for "abc" against "abd". Any other code is logged and yields
		// false.
		switch (comparator) {
			case 0:
				flag = (value.compareTo(this.value) == 0);
				break;
			case 1:
				flag = (value.compareTo(this.value) != 0);
				break;
			case 2:
				flag = (value.compareTo(this.value) < 0);
				break;
			case 3:
				flag = (value.compareTo(this.value) > 0);
				break;
			case 4:
				flag = (value.compareTo(this.value) <= 0);
				break;
			case 5:
				flag = (value.compareTo(this.value) >= 0);
				break;
			case 6:
				flag = UtilitiesInternal.getUtilitiesInternal().containsPattern(value,this.value);
				break;
			case 7:
				flag = !UtilitiesInternal.getUtilitiesInternal().containsPattern(value,this.value);
				break;
			default:
				Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("3013"),
				new Object[] {new Integer(comparator)});
				break;
		}
		return flag;
	}
	
	/**
	 * Parses the given string representation
	 * 
	 * @param expression the string representation 
	 */
	public void parse(String expression) {
		// Drops everything up to the first '(' and from the last ')', then splits on single
		// spaces, so the value cannot contain spaces. For example, "(name EQ abc)" gives attribute
		// name, comparator 0 and value abc. Fewer than three tokens make the array access throw,
		// and the sort mode is left unchanged.
		String e = expression.trim();
		//remove starting parenthesis
		int index = e.indexOf('(');
		if (index >= 0) {
			e = e.substring(index+1);
		}
		//remove trailing parenthesis
		index = e.lastIndexOf(')');
		if (index >= 0) {
			e = e.substring(0,index);
		}
		String[] s = e.split(" ");
		setAttribute(s[0].trim());
		setComparator(QueryFilter.getComparatorByString(s[1].trim()));
		setValue(s[2].trim());
	}
}
