/*
 * Callers add a table first and keep the reference name it returns, because each column, group-by
 * and where call names its table by that reference. The where condition is built like a stack:
 * push A, push B, push AND gives A AND B; then push C, push OR gives (A AND B) OR C. initialize
 * resets everything, and synchronize prepares the result for execution.
 */
package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.List;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * Builds a query: the tables it reads, the columns it selects (with an
 * alias, aggregated or grouped by) and its where condition, given in postfix
 * order (conditions, then the operator that joins the two before it).
 */
public interface IBICommandProcessor {

	/** Adds a table to the query; returns the name the query refers to it by. */
	String addTable(Table table) throws BIResourceException;

	/** Selects a column of the query's only table. */
	String addColumn(Column column) throws BIResourceException;

	/** Selects a column of the table added under that reference name. */
	String addColumn(Column column, String tableRef) throws BIResourceException;

	/** Selects a column of that table under an alias. */
	String addColumn(Column column, String tableRef, String alias) throws BIResourceException;

	/** Selects the aggregate of a column of that table under an alias. */
	String addColumn(Column column, String tableRef, IBISQLAggregateFunction function, String alias)
			throws BIResourceException;

	/** Groups the result by a column of that table. */
	void addGroupBy(Column column, String tableRef) throws BIResourceException;

	/** Pushes the comparison of a column with the values (two for BETWEEN). */
	void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator operator, List values)
			throws BIResourceException;

	/** Pops the two last conditions and pushes them joined by the operator. */
	void pushWhereLogicalOperator(IBISQLLogicalOperator operator) throws BIResourceException;

	/** Clears the query: no tables, columns or conditions. */
	void initialize() throws BIResourceException;

	/**
	 * Prepares the query for execution; in BIQuery it throws when no table has been added.
	 */
	void synchronize() throws BIResourceException;
}
