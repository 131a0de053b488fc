/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): field list of a parameter list, structure or table line.
 */
package com.sap.conn.jco;

/** The type numbers are those the callers compare field types with (042_bi Jco3Structure). */
public interface JCoMetaData {

	int TYPE_CHAR = 0;
	int TYPE_NUM = 6;
	int TYPE_BCD = 2;
	int TYPE_DATE = 1;
	int TYPE_TIME = 3;
	int TYPE_INT = 8;
	int TYPE_INT1 = 10;
	int TYPE_INT2 = 9;
	int TYPE_FLOAT = 7;
	int TYPE_BYTE = 4;
	int TYPE_STRING = 29;
	int TYPE_XSTRING = 30;
	int TYPE_STRUCTURE = 17;
	int TYPE_TABLE = 99;

	String getName();

	int getFieldCount();

	String getName(int index);

	int getType(int index);

	int getType(String name);

	/** The ABAP name of the field's type, e.g. CHAR or TABLE. */
	String getTypeAsString(int index);

	String getTypeAsString(String name);

	int getLength(String name);

	/** The field's description text; null where the metadata were built without one. */
	String getDescription(int index);

	String getDescription(String name);

	int getLength(int index);

	int getDecimals(int index);

	/** The metadata of the fields of a structure or table field; null for other fields. */
	JCoRecordMetaData getRecordMetaData(int index);

	boolean hasField(String name);

	int indexOf(String name);

	boolean isLocked();

	void lock();
}
