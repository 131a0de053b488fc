package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.hierarchy.ISqlHierarchyExpressionSourceold;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.parameters.ISqlParameters;

import java.util.List;

/**
 * Builder for one SELECT. A nested select passed to setFrom is wrapped in parentheses, and the
 * alias is quoted as an identifier.
 */
public interface ISqlSelectStatement extends ISqlStatement {

	/**
	 * Setting the DISTINCT keyword to this select statement
	 * 
	 * @param distinct
	 */
	void setDistinct(boolean distinct);

	void setFrom(ISqlSource source);

	/**
	 * A bare name with no schema. Use setFrom(prefix, from) to qualify it.
	 */
	void setFrom(String from);

	/**
	 * Setting the FROM part of this select statement. Possible additional select statements are wrapped in () automatically.
	 * 
	 * @param prefix
	 *            the schema of the source
	 * @param from
	 *            the source object which is utilized in the from statement part
	 */
	void setFrom(String prefix, String from);

	/**
	 * Setting the FROM part of this select statement with another select statement. The additional select statement is wrapped in () automatically.
	 * 
	 * @param selectStatement
	 */
	void setFrom(ISqlSelectStatement selectStatement);

	/**
	 * Setting the FROM part of this select statement with a SqlHierarchyExpressionSource
	 * 
	 * @param sqlHierarchyExpressionSource
	 */
	void setFrom(ISqlHierarchyExpressionSourceold sqlHierarchyExpressionSource);

	/**
	 * Setting the alias name of this selectstatement. The alias will be used with the AS SQL keyword. The alias will be surrounded with "" because it is a IDENTIFIER!
	 * 
	 * @param alias
	 */
	void setAlias(String alias);

	/**
	 * Getting the alias of this select statement. The alias is already inside "" because it is an identifier.
	 * 
	 * @return
	 */
	String getAlias();

	void addColumn(ISqlColumn column);

	/**
	 * Builds a column from the name, adds it and returns it so it can be set up further.
	 */
	public ISqlColumn addColumn(String string);

	IModifiableList<ISqlColumn> getColumns();

	/**
	 * GROUP BY on single columns. setGroupingSets is the way to group by grouping sets instead.
	 */
	void addGroupBy(ISqlColumn sqlColumn);

	void setGroupingSets(ISqlGroupingSets groupingSets);

	public void addGroupBy(String groupby);

	/**
	 * The overload without a direction adds ASC, and the boolean overload adds DESC when true.
	 */
	void addOrderBy(ISqlOrderBy orderBy);

	/**
	 * This order by statement will be added with ASC keyword
	 * 
	 * @param orderBy
	 */
	void addOrderBy(ISqlColumn orderBy);

	/**
	 * Adding an order by statement with ASC or DESC keyword
	 * 
	 * @param orderBy
	 * @param desc
	 *            : FALSE -> ASC ; TRUE -> DESC ;
	 */
	void addOrderBy(ISqlColumn orderBy, boolean desc);

	void setWhereCondition(ISqlWhereStatementPart whereCondition);

	void addJoin(ISQLJoin join);

	/**
	 * Caps the number of rows the statement returns.
	 */
	void setLimit(int limit);

	/**
	 * Creating a new parameters part and binding this statement to the parent statement (this)
	 * 
	 * @return
	 */
	ISqlParameters createNewParametersPart();

	/**
	 * createNewParametersPart makes a new part bound to this statement.
	 */
	ISqlParameters getParametersPart();

	ISqlWhereStatementPart getWhereCondition();

	/**
	 * Setting the FROM part of the select statement
	 * 
	 * @param sources
	 *            several sources
	 */
	void setFrom(List<ISqlSource> sources);

	/**
	 * The function for the topmost grouping set.
	 * 
	 * @param sqlGroupingSetDeterminators
	 */
	void setGroupingSetFunction(ICrosstabGroupingSet.GroupingSetFunction sqlGroupingSetDeterminators);

	/**
	 * Adding a CREATE STATEMENT with a specific table name and insert the following select statement rows into this table
	 * 
	 * @param globaltopictable
	 */
	void addIntoTable(String globaltopictable);

}
