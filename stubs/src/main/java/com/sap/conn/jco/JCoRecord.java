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

	BigDecimal getBigDecimal(String name);

	JCoStructure getStructure(String name);

	JCoTable getTable(String name);

	void setValue(String name, Object value);

	void setValue(int index, Object value);

	void clear();
}
