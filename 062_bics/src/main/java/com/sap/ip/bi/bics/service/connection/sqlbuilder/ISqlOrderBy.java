package com.sap.ip.bi.bics.service.connection.sqlbuilder;

public interface ISqlOrderBy extends ISqlStatementPart {

	/**
	 * Returns OrderType ("ASC" or "DESC") of this ORDERBY
	 * 
	 * @return
	 */
	OrderType getOrderType();

	/**
	 * Returns the column on which the order by-statement is applied
	 * 
	 * @return
	 */
	ISqlColumn getColumn();

	/**
	 * Makes ordering on this column ignore letter case.
	 */
	void setCaseInsensitive(boolean isCaseInsensitive);

}
