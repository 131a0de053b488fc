/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): rows of a table; the field accessors work on the current row.
 */
package com.sap.conn.jco;

public interface JCoTable extends JCoRecord {

	int getNumRows();

	boolean isEmpty();

	int getRow();

	void setRow(int index);

	/** Adds an empty row at the end and makes it the current row. */
	void appendRow();

	void deleteAllRows();

	/** Adds the given number of empty rows at the end; the first of them becomes the current row. */
	void appendRows(int count);

	/** Inserts an empty row at the position and makes it the current row. */
	void insertRow(int index);

	void deleteRow(int index);

	void firstRow();

	boolean nextRow();
}
