package com.sap.ip.bi.bics.dataaccess.provider.relational;

import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;

/**
 * Parameter keys of the relational service description. They name the table's location (CATALOG,
 * SCHEMA, TABLE) and the SQL_STRING to execute.
 */
public interface IRelationalServiceDescription extends ISystemServiceWithVariablesDescription<IRelationalQuery> {
	/**
	 * The catalog of a database the table is living in.
	 */
	@SuppressWarnings("synthetic-access")
	String CATALOG = "CATALOG";

	/**
	 * The schema of a database the table is living in.
	 */
	@SuppressWarnings("synthetic-access")
	String SCHEMA = "SCHEMA";

	/**
	 * The (unqualified) table name
	 */
	@SuppressWarnings("synthetic-access")
	String TABLE = "TABLE";

	/**
	 * SQL string to execute
	 */
	@SuppressWarnings("synthetic-access")
	String SQL_STRING = "SQL_STRING";
}
