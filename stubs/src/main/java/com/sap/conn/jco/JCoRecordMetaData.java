/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): fields of a structure or table line.
 */
package com.sap.conn.jco;

public interface JCoRecordMetaData extends JCoMetaData {

	void add(String name, int type, int length, int decimals);

	void add(String name, int type, JCoRecordMetaData recordMetaData);
}
