package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import java.util.HashMap;

/**
 * Statement that creates a column view from schema, view name, type and key-value parameters.
 */
public interface ISqlCreateColumnViewStatement extends ISqlStatement {

	/**
	 * Setting schema of the new local created column view
	 * 
	 * @param schema
	 */
	public void setSchemaName(String schema);

	/**
	 * Setting name of the new local created column view
	 * 
	 * @param viewName
	 */
	public void setViewName(String viewName);

	/**
	 * Setting type of the new local created column view, e.g. "calculation"
	 * 
	 * @param type
	 */
	public void setType(String type);

	/**
	 * Setting some parameters (pairs of key and value)
	 * 
	 * @param hashMap
	 */
	public void setParameters(HashMap<String, String> hashMap);

}
