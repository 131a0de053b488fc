package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache;

/**
 * Growable array read through a single cursor; CachedSQLResultSet keeps one per result column.
 */
public interface IDynamicArray {

	/**
	 * Retruns the array name.
	 * 
	 * @return name
	 */
	String getName();

	/**
	 * Resets Cursor.
	 */
	void resetCursor();

	/**
	 * Retruns Cursor position.
	 * 
	 * @return cursor position
	 */
	int getCursorPosition();

	/**
	 * Returns the last position of the cursor.
	 * 
	 * @return cursor position
	 */
	int getLastCursorPosition();

	void setCursorToLastPosition();

}
