/*
 * Renders one parenthesised column list for use inside a GROUPING SETS clause, optionally sorted
 * by its own ORDER BY. Columns are collected through addColumn in insertion order and an ordering
 * is attached with setOrderBy. generatePart joins the columns with commas, and
 * getNameOfFirstColumn exposes the first column's name for callers.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

public class SqlGroupingSet extends SqlStatementPart implements ISqlGroupingSet
{
	protected List<ISqlColumn> columns = new ArrayList<>();
	private ISqlOrderBy orderBy;

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart#generatePart()
	 */
	public String generatePart()
	{
		BiStringBuilder part = BiStringBuilderFactory.getNextAvailable(SqlGroupingSet.class);

		// Without an ordering, columns a and b give "(a,b)". With an ordering the list gets an
		// extra outer pair, giving "((a,b) ORDER BY " plus the ordering's text and ")". An empty
		// list gives "()".
		part.append("(");
		if (orderBy != null)
		{
			part.append("(");
		}
		for (int i = 0; i < columns.size(); i++)
		{
			part.append(columns.get(i).generatePart());
			if (i != columns.size() - 1)
			{
				part.append(",");
			}
		}
		part.append(")");
		if (orderBy != null)
		{
			part.append(" ORDER BY ");
			part.append(orderBy.generatePart());
			part.append(")");
		}
		return part.resolveAndRelease();
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet#addColumn(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void addColumn(ISqlColumn column)
	{
		columns.add(column);
	}

	public void setOrderBy(ISqlOrderBy orderBy)
	{
		this.orderBy = orderBy;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet#getNameOfFirstColumn()
	 */
	public String getNameOfFirstColumn()
	{
		// Returns null rather than failing when no column was added.
		if (columns.isEmpty())
		{
			return null;
		}
		return columns.get(0).getName();
	}
}
