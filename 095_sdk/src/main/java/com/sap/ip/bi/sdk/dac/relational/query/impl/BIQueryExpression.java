package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;

import java.util.ArrayList;
import java.util.List;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * The expression of a BIQuery: the tables it reads, each under a reference
 * name, and the columns it selects.
 */
public class BIQueryExpression implements IBIQueryExpression {

	private final List<IBIQueryExpressionTableRef> tableRefs = new ArrayList<IBIQueryExpressionTableRef>();
	private final List<IBIQueryExpressionColumnRef> columnRefs = new ArrayList<IBIQueryExpressionColumnRef>();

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

	private static class ColumnRef implements IBIQueryExpressionColumnRef {
		private final String tableRef;
		private final Column column;

		private ColumnRef(String tableRef, Column column) {
			this.tableRef = tableRef;
			this.column = column;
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

	/** Selects a column of the table referred to as tableRef. */
	public void addColumn(String tableRef, Column column) {
		columnRefs.add(new ColumnRef(tableRef, column));
	}

	/** The table added under that reference name, or null. */
	public Table getTable(String tableRef) {
		for (int i = 0; i < tableRefs.size(); i++) {
			IBIQueryExpressionTableRef ref = tableRefs.get(i);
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
