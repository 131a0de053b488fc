/*
 * Stand-in for the RFC connector library, version 2 (com.sap.mw.jco): the metadata of one
 * function module, from which functions (calls with their parameter values) are made.
 */
package com.sap.mw.jco;

public interface IFunctionTemplate {

	String getName();

	/** A new function with empty parameter lists. */
	JCO.Function getFunction();

	JCO.MetaData getImportParameterList();

	JCO.MetaData getExportParameterList();

	JCO.MetaData getChangingParameterList();

	JCO.MetaData getTableParameterList();

	/** The keys of the exceptions the function module can raise. */
	String[] getExceptionKeys();
}
