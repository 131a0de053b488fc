package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupBy;

public class SqlGroupBy 
	extends SqlStatementPart 
	implements ISqlGroupBy {

	private final ISqlColumn column;

	public SqlGroupBy(final ISqlColumn column) {
		super();
		this.column = column;
	}

	@Override
	public String generatePart() {
		// Groups by the alias when a non-empty one is set; otherwise by the full column
		// expression.
		return column.getColumnAliasName() == null || column.getColumnAliasName().isEmpty() ? column.generatePart() : column.getColumnAliasName();
	}
}
