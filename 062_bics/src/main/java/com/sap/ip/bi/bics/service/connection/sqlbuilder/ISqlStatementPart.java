package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Parent object of all parts of a statement.
 */
public interface ISqlStatementPart extends IObject {

	/**
	 * Generating the SQL code for that part. Some of the object provide additionally the possibility to provide prepared statements parts, e.g. columns. It depends on the rule what kind of object it is. If you set the flag "withParameters" then it will generate a prepared statement.
	 * 
	 * @param withParameters
	 * @return
	 */
	String generatePart(boolean withParameters);

	/**
	 * Wrapper for generatePart(boolean)
	 * 
	 * @return
	 */
	String generatePart();

	/**
	 * Setting the system revision because there are some so much features on different revisions that we need to know the system version to produce the correct SQL
	 *
	 */
	void setSystemRevision(int serverRevision);

	/**
	 * Providing the server revision to generate the correct SQL regarding to the supported features of the database version
	 * 
	 */
	int getSystemRevision();
}
