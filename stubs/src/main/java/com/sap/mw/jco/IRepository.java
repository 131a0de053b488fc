/*
 * Stand-in for the RFC connector library, version 2 (com.sap.mw.jco): a repository of function
 * templates (the metadata of the function modules of a backend).
 */
package com.sap.mw.jco;

public interface IRepository {

	String getName();

	/**
	 * The template of the function module; null if the backend does not know it.
	 */
	IFunctionTemplate getFunctionTemplate(String functionName);
}
