/*
 * Builds the SQL text from the query's expression in one call to getCommandText. The where values
 * are collected into a parameter list as their markers are written, so getParameters is meaningful
 * only after that call and is replaced by the next one. Selected columns, tables, where conditions
 * and group-by columns are written in that order; each column is written as its reference name
 * plus its quoted column name. Where and group by come only from a BIQueryExpression; other
 * expression types give just SELECT and FROM.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.impl.BIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.omg.cwm.objectmodel.core.Namespace;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Turns the expression of a relational query into an SQL SELECT: the
 * selected columns (all columns where none is selected) from the query's
 * tables, each table under its reference name, with the where condition
 * and the group by columns of a BIQueryExpression; names are quoted as the
 * database's metadata tells, the values of the conditions are parameters
 * (getParameters, in the order of their markers).
 */
public class BIParseQueryExpression {

	private final IBIConnectionInfo connectionInfo;
	private final IBIQuery query;
	private final DatabaseMetaData jdbcMeta;
	/**
	 * The list getParameters returns is this same object, cleared at each getCommandText, so a
	 * list held from before sees the new values.
	 */
	private final List parameters = new ArrayList();

	public BIParseQueryExpression(IBIConnectionInfo connectionInfo, IBIQuery query, DatabaseMetaData jdbcMeta) {
		this.connectionInfo = connectionInfo;
		this.query = query;
		this.jdbcMeta = jdbcMeta;
	}

	/** The name in quotes; a blank quote string means the database quotes no names. */
	static String quote(String quoteString, String name) {
		// JDBC reports a space as the quote string when quoting is unsupported, which is why the
		// value is trimmed before the test.
		if (quoteString == null || quoteString.trim().length() == 0)
			return name;
		return quoteString + name + quoteString;
	}

	public String getCommandText() throws BIResourceException {
		if (!(query.getExpression() instanceof IBIQueryExpression))
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1014");
		IBIQueryExpression expression = (IBIQueryExpression) query.getExpression();
		List tables = expression.getTableRef();
		if (tables.isEmpty())
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1003");
		String q;
		try {
			q = jdbcMeta.getIdentifierQuoteString();
		} catch (SQLException ex) {
			throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.connector.jdbc_2000", ex);
		}
		StringBuffer sql = new StringBuffer("SELECT ");
		List columns = expression.getColumnRef();
		if (columns.isEmpty())
			sql.append('*');
		for (Iterator i = columns.iterator(); i.hasNext();) {
			IBIQueryExpressionColumnRef column = (IBIQueryExpressionColumnRef) i.next();
			// Function and alias exist only on BIQueryExpression.ColumnRef; other column reference
			// types are written as plain names. Example: reference s, column AMOUNT, SUM and alias
			// TOTAL with the quote " give SUM(s."AMOUNT") AS "TOTAL".
			BIQueryExpression.ColumnRef ref = column instanceof BIQueryExpression.ColumnRef ? (BIQueryExpression.ColumnRef) column : null;
			if (ref != null && ref.getFunction() != null)
				sql.append(ref.getFunction()).append('(').append(columnName(q, column)).append(')');
			else
				sql.append(columnName(q, column));
			if (ref != null && ref.getAlias() != null)
				sql.append(" AS ").append(quote(q, ref.getAlias()));
			if (i.hasNext())
				sql.append(", ");
		}
		sql.append(" FROM ");
		for (Iterator i = tables.iterator(); i.hasNext();) {
			IBIQueryExpressionTableRef ref = (IBIQueryExpressionTableRef) i.next();
			Table table = ref.getTable();
			Namespace schema = table.getNamespace();
			// A schema prefix is written only when the table's namespace is a named Schema. The
			// reference name follows the table unquoted, as in "DBO"."SALES" s.
			if (schema instanceof Schema && schema.getName() != null)
				sql.append(quote(q, schema.getName())).append('.');
			sql.append(quote(q, table.getName())).append(' ').append(ref.getName());
			if (i.hasNext())
				sql.append(", ");
		}
		parameters.clear();
		if (expression instanceof BIQueryExpression) {
			List where = ((BIQueryExpression) expression).getWhere();
			// The top-level entries of the condition stack are joined by AND; each joined node
			// adds its own parentheses.
			for (int i = 0; i < where.size(); i++) {
				sql.append(i == 0 ? " WHERE " : " AND ");
				appendCondition(sql, q, (BIQueryExpression.Condition) where.get(i));
			}
			List groupBy = ((BIQueryExpression) expression).getGroupByRef();
			for (int i = 0; i < groupBy.size(); i++)
				sql.append(i == 0 ? " GROUP BY " : ", ").append(columnName(q, (IBIQueryExpressionColumnRef) groupBy.get(i)));
		}
		return sql.toString();
	}

	/** The values of the conditions of the last command text, in the order of its parameter markers. */
	public List getParameters() {
		return parameters;
	}

	private static String columnName(String q, IBIQueryExpressionColumnRef column) {
		// Only the column name is quoted; the reference name is written as given.
		return column.getTableRef() + '.' + quote(q, column.getColumn().getName());
	}

	private void appendCondition(StringBuffer sql, String q, BIQueryExpression.Condition condition) {
		// The left side is written before the right, so parameter order matches marker order.
		// Example: (s."A" = ? OR s."B" BETWEEN ? AND ?) adds A's value first, then B's two values.
		if (condition.getLogicalOperator() != null) {
			sql.append('(');
			appendCondition(sql, q, condition.getLeft());
			sql.append(' ').append(condition.getLogicalOperator()).append(' ');
			appendCondition(sql, q, condition.getRight());
			sql.append(')');
			return;
		}
		sql.append(columnName(q, condition.getColumnRef())).append(' ').append(condition.getComparison()).append(" ?");
		// A values list with no element throws IndexOutOfBoundsException here, and BETWEEN also
		// needs a second element.
		parameters.add(condition.getValues().get(0));
		if (condition.getComparison() == IBISQLComparisonOperator.BETWEEN) {
			sql.append(" AND ?");
			parameters.add(condition.getValues().get(1));
		}
	}
}
