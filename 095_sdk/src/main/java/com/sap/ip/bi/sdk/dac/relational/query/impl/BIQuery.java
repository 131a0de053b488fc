/*
 * An expression object plus an inner command processor that checks each call and writes it
 * straight into that expression, so the processor's state and the expression are one. Failures are
 * BIResourceExceptions built from the connection's locale and a message key. Running the query
 * passes this object to IBIQueryExecute, which reads the expression; synchronize only checks that
 * a table exists.
 */
package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExecute;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;

import java.sql.ResultSet;
import java.util.List;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * A relational query of a connection. Its command processor writes the
 * tables and columns into the query's expression; execute hands the query to
 * the connection's IBIQueryExecute.
 */
public class BIQuery implements IBIQuery {

	private final IBIQueryExecute queryExecute;
	private final IBIConnectionInfo connectionInfo;
	/**
	 * One expression per query, never replaced; initialize clears it in place.
	 */
	private final BIQueryExpression expression = new BIQueryExpression();
	/**
	 * An inner-class instance, so it shares this query's expression and connection info.
	 */
	private final IBICommandProcessor commandProcessor = new CommandProcessor();

	/**
	 * Adds tables under the reference names T1, T2, ... and the columns
	 * selected from them.
	 */
	private class CommandProcessor implements IBICommandProcessor {

		public String addTable(Table table) throws BIResourceException {
			if (table == null)
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1000");
			// Names count from the current number of tables: the first table is T1, the second T2.
			// After initialize clears the expression, numbering restarts at T1. Adding the same
			// table twice gives two references.
			String tableRef = "T" + (expression.getTableRef().size() + 1);
			expression.addTable(tableRef, table);
			return tableRef;
		}

		public String addColumn(Column column) throws BIResourceException {
			// The shortcut works only with exactly one table; zero tables, or two or more, throw
			// query_1001.
			if (expression.getTableRef().size() != 1)
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1001");
			return addColumn(column, expression.getTableRef().get(0).getName());
		}

		public String addColumn(Column column, String tableRef) throws BIResourceException {
			return addColumn(column, tableRef, null, null);
		}

		public String addColumn(Column column, String tableRef, String alias) throws BIResourceException {
			return addColumn(column, tableRef, null, alias);
		}

		public String addColumn(Column column, String tableRef, IBISQLAggregateFunction function, String alias)
				throws BIResourceException {
			// The check runs before the write, so a failed call leaves the expression unchanged.
			checkColumn(column, tableRef);
			expression.addColumn(tableRef, column, function, alias);
			// Returns the name the column will appear under: addColumn(price, "T1", f, "total")
			// returns "total", and with a null alias it returns "price", even when aggregated.
			return alias != null ? alias : column.getName();
		}

		public void addGroupBy(Column column, String tableRef) throws BIResourceException {
			checkColumn(column, tableRef);
			expression.addGroupBy(tableRef, column);
		}

		public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator operator, List values)
				throws BIResourceException {
			checkColumn(column, tableRef);
			expression.pushWhereComparison(tableRef, column, operator, values);
		}

		public void pushWhereLogicalOperator(IBISQLLogicalOperator operator) throws BIResourceException {
			// A false result from the expression is turned into query_1004.
			if (!expression.pushWhereLogicalOperator(operator))
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1004");
		}

		public void initialize() {
			// Never throws, even though the interface allows it.
			expression.clear();
		}

		private void checkColumn(Column column, String tableRef) throws BIResourceException {
			// A null column or a reference that getTable does not resolve fails with query_1002,
			// which carries the reference as a message argument.
			if (column == null || expression.getTable(tableRef) == null)
				throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1002", new Object[] { tableRef });
		}

		public void synchronize() throws BIResourceException {
			// Delegates to the outer query's table check.
			BIQuery.this.synchronize();
		}
	}

	public BIQuery(IBIQueryExecute queryExecute, IBIConnectionInfo connectionInfo) {
		this.queryExecute = queryExecute;
		// A null connection info is replaced by DEFAULT, so the error paths always have an object
		// to read the locale from.
		this.connectionInfo = connectionInfo != null ? connectionInfo : IBIConnectionInfo.DEFAULT;
	}

	public IBICommandProcessor getCommandProcessor() {
		return commandProcessor;
	}

	public Object getExpression() {
		return expression;
	}

	/** The command processor writes into the expression directly, so it is always up to date; a query without a table can't be run. */
	public void synchronize() throws BIResourceException {
		if (expression.getTableRef().isEmpty())
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1003");
	}

	public ResultSet execute() throws BIResourceException {
		// execute does not run the table check in synchronize itself.
		return queryExecute.execute(this);
	}
}
