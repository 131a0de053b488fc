/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the function templates of a backend.
 */
package com.sap.conn.jco;

public interface JCoRepository {

	String getName();

	/** The template of the function module; null if the backend does not know it. */
	JCoFunctionTemplate getFunctionTemplate(String functionName) throws JCoException;

	/** A new function of the template; null if the backend does not know the function module. */
	JCoFunction getFunction(String functionName) throws JCoException;

	/** The metadata of a structure or table type of the backend; null if it does not know the type. */
	JCoRecordMetaData getRecordMetaData(String typeName) throws JCoException;
}
