/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): one call of a function module with its parameter values. A list the template does not have is null.
 */
package com.sap.conn.jco;

public interface JCoFunction {

	String getName();

	JCoFunctionTemplate getFunctionTemplate();

	JCoParameterList getImportParameterList();

	JCoParameterList getExportParameterList();

	JCoParameterList getChangingParameterList();

	JCoParameterList getTableParameterList();

	/** Calls the function module in the backend of the destination. */
	void execute(JCoDestination destination) throws JCoException;
}
