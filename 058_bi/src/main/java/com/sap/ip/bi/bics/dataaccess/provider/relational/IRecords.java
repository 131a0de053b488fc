package com.sap.ip.bi.bics.dataaccess.provider.relational;

import java.util.Date;

/**
 * Cursor over the rows of a relational result. Call nextRecord before reading, because every
 * getter reads the current record. Check isNullValue first, since getDouble and getInt return
 * primitives that cannot express null.
 */
public interface IRecords {
	/**
	 * @return true if there are more records.
	 */
	@Deprecated
	boolean hasNextRecord();

	/**
	 * @return true if a next record exists, else the cursor position is not changed.
	 */
	boolean nextRecord();

	/**
	 * @return true if the value denoted by field in the current Record is null. Non-Null Strings might have trailing whitespaces:
	 *         Handle with care.
	 */
	boolean isNullValue(IField field);

	/**
	 * @param field
	 *            The selected field
	 * @return A double value from the database for the current record for the field denoted by field.
	 */
	double getDouble(IField field);

	/**
	 * @param field
	 *            The selected field
	 * @return An int value from the database for the current record for the field denoted by field.
	 */
	int getInt(IField field);

	/**
	 * @return A dateValue from the date for the current record for the field denoted by field.
	 */
	Date getDate(IField field);

	/**
	 * @return A timeSpan from the date for the current record for the field denoted by field.
	 */
	long getTimeSpan(IField field);

	/**
	 * @return A string value from the database for the current record for the field denoted by field.
	 */
	String getString(IField field);
}
