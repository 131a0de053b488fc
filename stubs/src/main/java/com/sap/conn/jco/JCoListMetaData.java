/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): fields of a parameter list.
 */
package com.sap.conn.jco;

public interface JCoListMetaData extends JCoMetaData {

	void add(String name, int type, int length, int decimals);

	/** A structure or table parameter (type TYPE_STRUCTURE or TYPE_TABLE) with its line metadata. */
	void add(String name, int type, JCoRecordMetaData recordMetaData);
}
