/*
 * Holds the parts of a relational query as plain lists that the SQL and MDX parsers read back:
 * table references by name, selected columns, group-by columns and a stack of where conditions.
 * Callers add tables and columns first, then build the where clause in postfix order. They push
 * comparisons and combine the two most recent with a logical operator. The entries left on the
 * stack end up ANDed together. All getters hand out the live lists, so changes made through them,
 * or a later clear, show in every holder of those lists.
 */
package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;

import java.util.ArrayList;
import java.util.List;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * The expression of a BIQuery: the tables it reads, each under a reference
 * name, the columns it selects, those it groups by, and its where condition
 * as a tree of comparisons joined by logical operators.
 */
public class BIQueryExpression implements IBIQueryExpression {

	/**
	 * Order of addition is kept; getTable returns the first entry whose name matches, so a
	 * duplicate name shadows any later entry with that name.
	 */
	private final List<IBIQueryExpressionTableRef> tableRefs = new ArrayList<IBIQueryExpressionTableRef>();
	private final List<IBIQueryExpressionColumnRef> columnRefs = new ArrayList<IBIQueryExpressionColumnRef>();
	private final List<IBIQueryExpressionColumnRef> groupByRefs = new ArrayList<IBIQueryExpressionColumnRef>();
	/**
	 * Stack of conditions: pushWhereComparison pushes a leaf, and pushWhereLogicalOperator pops
	 * two and pushes their combination.
	 */
	private final List<Condition> where = new ArrayList<Condition>();

	private static class TableRef implements IBIQueryExpressionTableRef {
		private final String name;
		private final Table table;

		private TableRef(String name, Table table) {
			this.name = name;
			this.table = table;
		}

		public String getName() {
			return name;
		}

		public Table getTable() {
			return table;
		}
	}

	/** A selected column, with its aggregate function and alias (either may be null). */
	public static class ColumnRef implements IBIQueryExpressionColumnRef {
		/**
		 * The reference name given to addTable, not a table object; the SQL parser writes it as-is
		 * in front of the column name.
		 */
		private final String tableRef;
		private final Column column;
		private final IBISQLAggregateFunction function;
		private final String alias;

		private ColumnRef(String tableRef, Column column, IBISQLAggregateFunction function, String alias) {
			this.tableRef = tableRef;
			this.column = column;
			this.function = function;
			this.alias = alias;
		}

		public IBISQLAggregateFunction getFunction() {
			return function;
		}

		public String getAlias() {
			return alias;
		}

		public String getTableRef() {
			return tableRef;
		}

		public Column getColumn() {
			return column;
		}
	}

	public BIQueryExpression() {
		super();
	}

	/** Adds a table under the reference name name. */
	public void addTable(String name, Table table) {
		tableRefs.add(new TableRef(name, table));
	}

	/**
	 * A where condition: a comparison of a column with its values, or two
	 * conditions joined by a logical operator.
	 */
	public static class Condition {
		/**
		 * Set only for a comparison leaf; a joined node leaves column, comparison and values null
		 * and sets logical, left and right instead.
		 */
		private final ColumnRef column;
		private final IBISQLComparisonOperator comparison;
		/**
		 * A copy of the caller's list, made in pushWhereComparison; the SQL parser reads index 0,
		 * and also index 1 for BETWEEN.
		 */
		private final List values;
		private final IBISQLLogicalOperator logical;
		private final Condition left;
		private final Condition right;

		private Condition(ColumnRef column, IBISQLComparisonOperator comparison, List values,
				IBISQLLogicalOperator logical, Condition left, Condition right) {
			this.column = column;
			this.comparison = comparison;
			this.values = values;
			this.logical = logical;
			this.left = left;
			this.right = right;
		}

		/** The compared column; null where two conditions are joined. */
		public IBIQueryExpressionColumnRef getColumnRef() {
			return column;
		}

		public IBISQLComparisonOperator getComparison() {
			return comparison;
		}

		public List getValues() {
			return values;
		}

		public IBISQLLogicalOperator getLogicalOperator() {
			return logical;
		}

		public Condition getLeft() {
			return left;
		}

		public Condition getRight() {
			return right;
		}
	}

	/** Selects a column of the table referred to as tableRef. */
	public void addColumn(String tableRef, Column column) {
		addColumn(tableRef, column, null, null);
	}

	/** Selects a column, aggregated by function where one is given, under an alias where one is given. */
	public void addColumn(String tableRef, Column column, IBISQLAggregateFunction function, String alias) {
		columnRefs.add(new ColumnRef(tableRef, column, function, alias));
	}

	/**
	 * Group-by columns never carry a function or alias, so both are passed as null.
	 */
	public void addGroupBy(String tableRef, Column column) {
		groupByRefs.add(new ColumnRef(tableRef, column, null, null));
	}

	/**
	 * The values are copied into a new list, so later changes to the caller's list leave the
	 * condition unchanged; a null list throws NullPointerException from the ArrayList constructor.
	 */
	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator operator, List values) {
		where.add(new Condition(new ColumnRef(tableRef, column, null, null), operator, new ArrayList(values), null, null, null));
	}

	/** Joins the two last conditions; false where there are fewer than two. */
	public boolean pushWhereLogicalOperator(IBISQLLogicalOperator operator) {
		if (where.size() < 2)
			return false;
		// The top is removed first and becomes the right operand, which keeps the order in which
		// comparisons were pushed. Example: pushing a, b, c and then OR leaves a, (b OR c);
		// pushing AND then leaves the single (a AND (b OR c)).
		Condition right = where.remove(where.size() - 1);
		Condition left = where.remove(where.size() - 1);
		where.add(new Condition(null, null, null, operator, left, right));
		return true;
	}

	/**
	 * Empties all four lists in place; lists returned by earlier getter calls are the same
	 * objects, so they become empty too.
	 */
	public void clear() {
		tableRefs.clear();
		columnRefs.clear();
		groupByRefs.clear();
		where.clear();
	}

	public List<IBIQueryExpressionColumnRef> getGroupByRef() {
		return groupByRefs;
	}

	/** The conditions pushed and not joined; the where clause ANDs them. */
	public List<Condition> getWhere() {
		return where;
	}

	/** The table added under that reference name, or null. */
	public Table getTable(String tableRef) {
		for (int i = 0; i < tableRefs.size(); i++) {
			IBIQueryExpressionTableRef ref = tableRefs.get(i);
			// A null tableRef matches nothing and gives null; a table added with a null name
			// throws NullPointerException here once the loop reaches it.
			if (ref.getName().equals(tableRef))
				return ref.getTable();
		}
		return null;
	}

	public List<IBIQueryExpressionTableRef> getTableRef() {
		return tableRefs;
	}

	public List<IBIQueryExpressionColumnRef> getColumnRef() {
		return columnRefs;
	}
}
