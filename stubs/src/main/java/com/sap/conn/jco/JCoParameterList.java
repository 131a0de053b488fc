/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the values of the import, export, changing or table parameters of a function.
 */
package com.sap.conn.jco;

public interface JCoParameterList extends JCoRecord {
}
