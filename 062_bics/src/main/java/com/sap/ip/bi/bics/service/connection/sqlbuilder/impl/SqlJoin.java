/*
 * Renders one JOIN clause: the join type, the joined table or sub-select, and an ON condition. The
 * target is set by setJoinTable or setJoinSelectStatement. The condition is set either by
 * setOnLeft and setOnRight for one equality, or by setWithMultipleOnParts(true) plus
 * addMultipleOnPart for several pairs joined with AND. String overloads create columns and sources
 * through a shared builder. usePreparedStatement and generatePart(secure) pass through to the
 * sub-select so the enclosing statement can take over its settings.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

public class SqlJoin extends SqlStatementPart implements ISQLJoin
{
	private ISqlColumn colLeft;
	private ISqlColumn colRight;
	private ISqlSource source;
	private SqlJoinType joinType;
	/**
	 * One builder instance is shared by every join and is used only by the String overloads.
	 */
	private static SQLBuilder builder = SQLBuilder.getBuilder();
	private boolean withMultipleOnParts = false;
	private List<SqlColumnPair> onColumnPairs;
	private ISqlSelectStatement selectStatment;

	public SqlJoin()
	{
		// The join type stays INNER until setJoinType changes it.
		joinType = SqlJoinType.INNER;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setOnLeft(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void setOnLeft(ISqlColumn colLeft)
	{
		this.colLeft = colLeft;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setOnRight(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn)
	 */
	public void setOnRight(ISqlColumn colRight)
	{
		this.colRight = colRight;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setJoinTable(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource)
	 */
	public void setJoinTable(ISqlSource source)
	{
		this.source = source;
	}

	/**
	 * @see ISqlStatementPart#generatePart()
	 */
	public String generatePart()
	{
		// Without an argument the secure form is chosen.
		return generatePart(true);
	}
	/**
	 * @see ISqlStatementPart#generatePart()
	 */
	@Override
	public String generatePart(boolean secure)
	{
		BiStringBuilder part = BiStringBuilderFactory.getNextAvailable(SqlJoin.class);

		part.append(this.joinType);
		part.append(" JOIN ");
		// Source and sub-select are not exclusive. If both are set, the source text is written
		// first and the parenthesised sub-select directly after it.
		if (source != null)
		{
			part.append(source.generatePart());
		}
		if (selectStatment != null)
		{
			part.append(" ( ");
			part.append( selectStatment.generate(secure));
			part.append(" ) ");

			// The alias is taken from the sub-select itself and written in double quotes.
			if (selectStatment.getAlias() != null)
			{
				part.append(" AS ");
				part.append("\"");
				part.append(selectStatment.getAlias());
				part.append("\"");
			}
		}

		// In single mode both setOnLeft and setOnRight must have been called, since both columns
		// are rendered with no null check. The pair list is not read in this mode.
		if (withMultipleOnParts == false)
		{
			part.append(" ON ");
			part.append(this.colLeft.generatePart());
			part.append(" = ");
			part.append(this.colRight.generatePart());
			part.append(" ");
		}
		else
		{
			// In multiple mode the single columns are ignored and each pair is followed by AND.
			// For pairs p1 and p2 this builds "ON ( p1 AND p2 AND " before the last AND is cut.
			part.append(" ON ( ");

			for (SqlColumnPair pair : this.onColumnPairs)
			{
				part.append(pair.generatePart());
				part.append(" AND ");
			}

			// drop the trailing AND
			part.delete(part.lastIndexOf("AND"), part.length());
			part.append(" ) ");
		}

		return part.resolveAndRelease();
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setJoinType(com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlJoinType)
	 */
	public void setJoinType(SqlJoinType joinType)
	{
		this.joinType = joinType;
	}

	public ISqlColumn setOnLeft(String colLeft)
	{
		ISqlColumn column = builder.createColumn(colLeft);
		setOnLeft(column);
		return column;
	}

	public ISqlColumn setOnRight(String colRight)
	{
		ISqlColumn column = builder.createColumn(colRight);
		setOnRight(column);
		return column;
	}

	public void setJoinTable(String source)
	{
		setJoinTable(builder.createSource(source));
	}

	public void setJoinTable(String source, String alias)
	{
		setJoinTable(builder.createSource(source, alias));
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setWithMultipleOnParts(boolean)
	 */
	public void setWithMultipleOnParts(boolean withMultipleOnParts)
	{
		this.withMultipleOnParts = withMultipleOnParts;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#addMultipleOnPart(com.sap.ip.bi.bics.service.connection.sqlbuilder.SqlColumnPair)
	 */
	public void addMultipleOnPart(SqlColumnPair pair)
	{
		// The pair list is created on the first call and stays null until then. The multiple-mode
		// flag must still be set separately for the pairs to be used.
		if (this.onColumnPairs == null)
		{
			this.onColumnPairs = new ArrayList<SqlColumnPair>();
		}

		this.onColumnPairs.add(pair);
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#setJoinSelectStatement(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement)
	 */
	public void setJoinSelectStatement(ISqlSelectStatement selectStatment)
	{
		this.selectStatment = selectStatment;
	}

	@Override
	public boolean usePreparedStatement()
	{
		// Without a sub-select this join never asks for a prepared statement.
		if (selectStatment != null)
		{
			return selectStatment.usePreparedStatement();
		}
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISQLJoin#getJoinSelectStatement()
	 */
	public ISqlSelectStatement getJoinSelectStatement()
	{
		return selectStatment;
	}

}
