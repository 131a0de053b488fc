package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * Interface of root parent where condition part
 */
public interface ISqlWhereStatementPart extends ISqlStatementPart {

	/**
	 * An empty part holds no condition. setStatement ties the part to its statement.
	 */
	boolean isEmpty();

	public void setStatement(ISqlStatement statement);
}
