package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import java.util.Map;

/**
 * Represents a complete Sql statement (SELECT, INSERT, UPDATE, DELETE)
 * 
 * @see @{link ISqlSelectStatement }
 */
public interface ISqlStatement {

	/**
	 * Produces an SQL statement string depending on the parts the SQL statement object contains. For generating prepared statements set the withParameters flag to true
	 * 
	 * @param withParameters
	 * @return
	 */
	public String generate(boolean withParameters);

	/**
	 * Produces an SQL statement string depending on the parts the SQL statement object contains
	 * 
	 * @return
	 */
	public String generate();

	/**
	 * Returns the position and value of the parameters
	 * 
	 * @return
	 */
	Map<Integer, Object> getParametersOfWhereCondition();

	/**
	 * Used together with generate(true), and getParametersOfWhereCondition gives each parameter
	 * value by position.
	 */
	boolean usePreparedStatement();

	/**
	 * Links this statement to the statement that encloses it.
	 */
	public void setParnetStatement(ISqlStatement statement);

	/**
	 * Setting the system revision because there are some so much features on different revisions that we need to know the system version to produce the correct SQL
	 *
	 */
	public void setSystemRevision(int serverRevision);

	/**
	 * Providing the server revision to generate the correct SQL regarding to the supported features of the database version
	 * 
	 */
	public int getSystemRevision();
}
