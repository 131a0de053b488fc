package com.sap.ip.bi.bics.service.connection.bae;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;

/**
 * Runs SQL synchronously. Each form exists with and without a SQLStatementPurpose, and all of them
 * take the calling IService.
 */
public interface IBAESqlExecutor
{
	/**
	 * Executes a synchronous SQL statement represented by a string
	 * 
	 * @param sql
	 *            SQL command that should be executed
	 * @return a Object that contains the SQL result sets.
	 */
	IBAESqlResultSet executeSQLStatement(String sql, IService service);

	/**
	 * Same as the two-argument form, with a purpose attached to the statement.
	 */
	IBAESqlResultSet executeSQLStatement(String sql, SQLStatementPurpose purpose, IService service);

	/**
	 * Executes a synchronous SQL statement represented by an ISqlStatement structure
	 * 
	 * @param sqlQuery
	 *            SQL statement that should be executed
	 * @return a Object that contains the SQL result sets.
	 */
	IBAESqlResultSet executeSQLStatement(ISqlStatement sqlQuery, IService service);

	/**
	 * Same as the two-argument form, with a purpose attached to the statement.
	 */
	IBAESqlResultSet executeSQLStatement(ISqlStatement sqlQuery, SQLStatementPurpose purpose,
			IService service);
}
