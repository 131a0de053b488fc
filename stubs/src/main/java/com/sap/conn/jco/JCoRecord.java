/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): values of the fields of a metadata. Structure and table fields hold a JCoStructure or JCoTable.
 */
package com.sap.conn.jco;

import java.math.BigDecimal;

public interface JCoRecord {

	JCoMetaData getMetaData();

	int getFieldCount();

	Object getValue(String name);

	Object getValue(int index);

	String getString(String name);

	String getString(int index);

	int getInt(String name);

	int getInt(int index);

	long getLong(String name);

	double getDouble(int index);

	byte getByte(int index);

	byte[] getByteArray(int index);

	char[] getCharArray(int index);

	BigDecimal getBigDecimal(String name);

	JCoStructure getStructure(String name);

	JCoTable getTable(String name);

	JCoStructure getStructure(int index);

	JCoTable getTable(int index);

	void setValue(String name, Object value);

	void setValue(int index, Object value);

	void clear();
}
