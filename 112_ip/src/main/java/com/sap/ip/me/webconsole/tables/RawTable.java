package com.sap.ip.me.webconsole.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * <code>RawTable</code> holds a list of <code>RawLine</code> data lines and
 * can return them sorted by a chosen field.
 */
public class RawTable implements Serializable {

	/**
	 * Holds RawLine objects only. The comparator casts each element and throws ClassCastException
	 * on anything else.
	 */
	private ArrayList rawList = null;

	/** initializes the list */
	public RawTable() {
		rawList = new ArrayList();
	}
	/** add one line to the list of data lines */
	public void addLine(RawLine tableLine) {
		rawList.add(tableLine);
	}

	/** gets the complete list */
	public ArrayList getTable() {
		// Returns the internal list itself, so changes made by the caller change this table.
		return rawList;
	}

	/** 
	 * gets the complete list (in sorted order)
	 * @param sortField  field which values are used for sorting
	 * @param direction  direction of sorting (descending or ascending)
	 * @return ArrayList
	 */
	public ArrayList getSortedTable(final int sortField, final boolean direction) {
		// Sorts rawList in place and returns that same list. A later getTable also sees the sorted
		// order.
		return sort(rawList, sortField, direction);
	}

	/** 
	 * sorts the list of lines in place (ascending or descending, separately for each type of field)
	 * @param unsortedTable  the unsorted table 
	 * @param sortField      field which values are used for sorting
	 * @param direction      direction of sorting (descending or ascending)
	 * @return ArrayList
	 */
	private ArrayList sort(
		ArrayList unsortedTable,
		final int sortField,
		final boolean direction) {
		// Collections.sort is stable, so lines with equal keys keep their insertion order.
		// Comparison is String.compareTo: case-sensitive, with "Z" before "a".
		Collections.sort(unsortedTable, new Comparator() {
			public int compare(Object o1, Object o2) {
				RawLine b1 = (RawLine) o1;
				RawLine b2 = (RawLine) o2;

				// The SortKeys values are the 1-based column positions in RawLine.toString, for
				// example VERSION is 3 and DEPLID is 19. Only these columns are sortable.
				switch (sortField) {
					case SortKeys.APPLNAME :
						if (direction) {
							return b1
								.getTableField(RawLine.APPLNAME)
								.compareTo(
									b2.getTableField(RawLine.APPLNAME));
						} else {
							return b2
								.getTableField(RawLine.APPLNAME)
								.compareTo(
									b1.getTableField(RawLine.APPLNAME));
						}

					case SortKeys.VERSION :
						if (direction) {
							return b1
								.getTableField(RawLine.VERSION)
								.compareTo(
									b2.getTableField(RawLine.VERSION));
						} else {
							return b2
								.getTableField(RawLine.VERSION)
								.compareTo(
									b1.getTableField(RawLine.VERSION));
						}
					// Unlike the single-field cases, direction true sorts dates in descending
					// string order. Time is compared only when the date strings are equal. The
					// order is chronological only if dates share a fixed-width, year-first format.
					case SortKeys.CREATEDATE :
						if (direction) {
							if (b1
								.getTableField(RawLine.CREATEDATE)
								.toString()
								.equals(b2.getTableField(
									RawLine.CREATEDATE)
									.toString())) {
								return b2
									.getTableField(RawLine.CREATETIME)
									.toString()
									.compareTo(
										b1
											.getTableField(
												RawLine
													.CREATETIME)
											.toString());
							} else {
								return b2
									.getTableField(RawLine.CREATEDATE)
									.compareTo(
										b1.getTableField(
											RawLine.CREATEDATE));
							}
						} else {
							if (b1
								.getTableField(RawLine.CREATEDATE)
								.toString()
								.equals(b2.getTableField(
									RawLine.CREATEDATE)
									.toString())) {
								return b1
									.getTableField(RawLine.CREATETIME)
									.toString()
									.compareTo(
										b2
											.getTableField(
												RawLine
													.CREATETIME)
											.toString());
							} else {
								return b1
									.getTableField(RawLine.CREATEDATE)
									.compareTo(
										b2.getTableField(
											RawLine.CREATEDATE));
							}
						}
					// The change date uses the same rules as the CREATEDATE case: true is descending,
					// and ties are broken by change time.
					case SortKeys.CHANGEDATE :
						if (direction) {
							if (b1
								.getTableField(RawLine.CHANGEDATE)
								.toString()
								.equals(b2.getTableField(
									RawLine.CHANGEDATE)
									.toString())) {
								return b2
									.getTableField(RawLine.CHANGETIME)
									.toString()
									.compareTo(
										b1
											.getTableField(
												RawLine
													.CHANGETIME)
											.toString());
							} else {
								return b2
									.getTableField(RawLine.CHANGEDATE)
									.compareTo(
										b1.getTableField(
											RawLine.CHANGEDATE));
							}
						} else {
							if (b1
								.getTableField(RawLine.CHANGEDATE)
								.toString()
								.equals(b2.getTableField(
									RawLine.CHANGEDATE)
									.toString())) {
								return b1
									.getTableField(RawLine.CHANGETIME)
									.toString()
									.compareTo(
										b2
											.getTableField(
												RawLine
													.CHANGETIME)
											.toString());
							} else {
								return b1
									.getTableField(RawLine.CHANGEDATE)
									.compareTo(
										b2.getTableField(
											RawLine.CHANGEDATE));
							}
						}
					case SortKeys.CHANGEDBY :
						if (direction) {
							return b1
								.getTableField(RawLine.CHANGEDBY)
								.compareTo(
									b2.getTableField(RawLine.CHANGEDBY));
						} else {
							return b2
								.getTableField(RawLine.CHANGEDBY)
								.compareTo(
									b1.getTableField(RawLine.CHANGEDBY));
						}
					case SortKeys.DEPLID :
						if (direction) {
							return b1
								.getTableField(RawLine.DEPLID)
								.compareTo(
									b2.getTableField(RawLine.DEPLID));
						} else {
							return b2
								.getTableField(RawLine.DEPLID)
								.compareTo(
									b1.getTableField(RawLine.DEPLID));
						}
					case SortKeys.USERNAME :
						if (direction) {
							return b1
								.getTableField(RawLine.USERNAME)
								.compareTo(
									b2.getTableField(RawLine.USERNAME));
						} else {
							return b2
								.getTableField(RawLine.USERNAME)
								.compareTo(
									b1.getTableField(RawLine.USERNAME));
						}
					case SortKeys.STATUS :
						if (direction) {
							return b1
								.getTableField(RawLine.STATUS)
								.compareTo(
									b2.getTableField(RawLine.STATUS));
						} else {
							return b2
								.getTableField(RawLine.STATUS)
								.compareTo(
									b1.getTableField(RawLine.STATUS));
						}
					case SortKeys.PROTECTION :
						if (direction) {
							return b1
								.getTableField(RawLine.PROTECTION)
								.compareTo(
									b2.getTableField(RawLine.PROTECTION));
						} else {
							return b2
								.getTableField(RawLine.PROTECTION)
								.compareTo(
									b1.getTableField(RawLine.PROTECTION));
						}
					// Any other sortField, including 0 and 2, sorts ascending by applName and
					// ignores direction.
					default :
						return b1
							.getTableField(RawLine.APPLNAME)
							.compareTo(
								b2.getTableField(RawLine.APPLNAME));
				}
			}
		});
		return unsortedTable;
	}

}
