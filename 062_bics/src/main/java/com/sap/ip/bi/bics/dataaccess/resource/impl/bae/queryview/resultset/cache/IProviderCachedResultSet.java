package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

import java.util.Date;
import java.util.List;

/**
 * Column values are read through per-column cursors. Element lists are {characteristic, member}
 * pairs that the next row must match before its cell is returned. On a mismatch the double read
 * yields NaN and the date read yields null, and the cursor does not move.
 */
public interface IProviderCachedResultSet {

	/**
	 * Retruns all characteristic member names.
	 * 
	 * @return list of characteristic member names
	 */
	List<String> getNonStructureCharacteristicNames();

	/**
	 * Retruns the next double value for a shared and tuple element structure
	 * member.
	 * 
	 * @param keyfigureName
	 *            the structure member name
	 * @param elements
	 *            shared and tuple elements
	 * @return nextDoubleDataCell value
	 */
	abstract double nextDoubleDataCellValue(final String keyfigureName,
			final List<String[]> elements);

	/**
	 * Returns the next date value for a shared and tuple element structure
	 * member.
	 * 
	 * @param keyfigureName
	 *            the structure member name
	 * @param elements
	 *            shared and tuple elements
	 * @return next date value
	 */
	abstract Date nextDateDataCellValue(final String keyfigureName,
			final List<String[]> elements);

	/**
	 * Returns the next object value for a shared and tuple element structure
	 * member.
	 * 
	 * @param keyfigureName
	 *            the structure member name
	 * @param elements
	 *            shared and tuple elements
	 * @return next cell value
	 */
	abstract Object nextObjectDataCellValue(final String keyfigureName,
			final List<String[]> elements);

	/**
	 * Retruns the double value for a given structure member and position.
	 * 
	 * @param keyfigureName
	 *            structure member name
	 * @param position
	 *            row number
	 * @return double value
	 */
	abstract double getDoubleDataCellValue(final String keyfigureName,
			final int position);

	/**
	 * Returns the date value for a given structure member and position.
	 * 
	 * @param keyfigureName
	 *            structure member name
	 * @param position
	 *            row number
	 * @return date value
	 */
	abstract Date getDateDataCellValue(final String keyfigureName,
			final int position);

	/**
	 * Resets data cell cursor position for a given structure member.
	 * 
	 * @param name
	 *            structure member name
	 */
	abstract void resetDataCellCursor(final String name);

	/**
	 * Resets all data cell cursor positons.
	 */
	void resetAllDataCellcursors();

	/**
	 * Resets all member cursor positions.
	 */
	void resetAllMemberCursors();

	/**
	 * Returns the next member value for a given characteristic.
	 * 
	 * @param name
	 *            characteristic name
	 * @return next member name
	 */
	String nextMemberValue(final String name);

	/**
	 * Resets member cursor position for a given characteristic name.
	 * 
	 * @param name
	 *            characteristic name
	 */
	void resetMemberCursor(final String name);

	/**
	 * Returns all sturcture members from the resultset.
	 * 
	 * @return list of all members
	 */
	List<String> getStructureMembers();

	/**
	 * True once initCache has read all rows; methods that use the cursors build the cache first
	 * when this is false.
	 */
	boolean isChached();

	/**
	 * Reads every row into memory and returns whether at least one row was present.
	 */
	boolean initCache();

	/**
	 * 
	 * Moves keyfigure cursor forward by defined delt.
	 * 
	 * @param keyfigure
	 * @param delta
	 */
	public void jumpToDataCell(final String keyfigure, final int delta);

	/**
	 * Moves keyfigure cursor to last entry.
	 * 
	 * @param keyfigure
	 */
	public void jumpToLastEntry(final String keyfigure);

	/**
	 * Returnes true if some result set is available
	 * 
	 * @return
	 */
	boolean hasResults();

	/**
	 * Takes a structure member name, not a column index.
	 */
	boolean isColumnDateBased(final String name);

}
