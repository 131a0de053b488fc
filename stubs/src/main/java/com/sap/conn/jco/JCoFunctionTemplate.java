/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the metadata of one function module.
 */
package com.sap.conn.jco;

public interface JCoFunctionTemplate {

	String getName();

	JCoFunction getFunction();

	JCoListMetaData getImportParameterList();

	JCoListMetaData getExportParameterList();

	JCoListMetaData getChangingParameterList();

	JCoListMetaData getTableParameterList();

	AbapException[] getExceptionList();
}
