/*
 * Renders one ORDER BY entry for a column and an order type. generatePart prefers the column's
 * alias, written in double quotes, over the column's own text. It optionally wraps that text in
 * LOWER and then appends the order type's string form.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;

public class SqlOrderBy extends SqlStatementPart implements ISqlOrderBy
{
	private final OrderType type;

	private final ISqlColumn column;
	
	/**
	 * LOWER is applied only when this is true. With the default of false, the column is written
	 * unchanged.
	 */
	private boolean caseInsensitive = false;

	/**
	 * @param column
	 * @param type
	 */
	public SqlOrderBy(ISqlColumn column, OrderType type)
	{
		this.type = type;
		this.column = column;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy#getOrderType()
	 */
	public OrderType getOrderType()
	{
		return this.type;
	};

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart#generatePart()
	 */
	public String generatePart()
	{
		// With alias A and the default flag, the result is A in double quotes, then a space, then
		// the type.
		if (column.getColumnAliasName() != null)
		{
			String result = "\"" + column.getColumnAliasName() + "\" ";
			if(caseInsensitive)
			{
				result = "LOWER( " + result + " )";
			}
			return result + this.type;
		}

		String result = this.column.generatePart() + " ";
		// The trailing space ends up inside the LOWER call, because the wrap is applied after the
		// space is added.
		if(caseInsensitive)
		{
			result = "LOWER( " + result + " )";
		}
		return result + this.type;

	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy#getColumn()
	 */
	public ISqlColumn getColumn()
	{
		return column;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlOrderBy#setCaseInsensitive(boolean)
	 */
	public void setCaseInsensitive(boolean caseInsensitive)
	{
		this.caseInsensitive = caseInsensitive;
	}

}
