package com.sap.ip.bi.bics.service.connection.sqlbuilder;

/**
 * Provides the interface of one GroupingSet. A grouping set can be added to a GroupingSets instance. The group by columns and order by clause can be set. If the first element of a grouping set is an attribute dimension, this dimension can be retrieved with getNameOfFirstColumn() to be able that the constant dummy is set accordingly.
 * 
 */
public interface ISqlGroupingSet extends ISqlStatementPart {

	/**
	 * Add a group by column to this GroupingSet
	 * 
	 * @param column
	 */
	public void addColumn(ISqlColumn column);

	/**
	 * Setting the order by statement of this GroupingSet
	 * 
	 * @param orderByStatement
	 */
	public void setOrderBy(ISqlOrderBy orderByStatement);

	/**
	 * Returning the name of the first column of the grouping set.
	 * 
	 * @return
	 */
	public String getNameOfFirstColumn();

}
