/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): a structure value.
 */
package com.sap.conn.jco;

public interface JCoStructure extends JCoRecord {
}
