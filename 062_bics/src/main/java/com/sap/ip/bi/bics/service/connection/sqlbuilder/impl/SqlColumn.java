/*
 * Renders one column reference as SQL text. Wrapping is applied in a fixed order: optional table
 * qualifier, aggregation, cast, null replacement, then alias. Equality and hash code are both
 * computed from that rendered text.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLDataType;

import java.util.Locale;

/**
 * Represents a column in SQLStatement. 
 *
 */
public class SqlColumn extends SqlStatementPart implements ISqlColumn {
	/**
	 * The star column is recognised by identity and rendered as a bare *, with no quoting or
	 * wrapping.
	 */
	public final static ISqlColumn STAR_COLUMN = new SqlColumn("*");
	protected final String columnName;
	protected AggrType aggrType;
	protected String columnAliasName;
	protected String tableName;
	protected boolean isKeyfigure;
	private SQLDataType dataType;
	
	private boolean replaceNulls = false;
	
	protected static String NULL_REPLACEMENT_STRING = "#";
	

	public SqlColumn(final String columnName) {
		super();
		this.columnName = columnName;
		this.name = columnName;
		isKeyfigure = false;
	}

	@Override
	public void setAggrType(final AggrType type) {
		this.aggrType = type;
	}

	@Override
	public AggrType getAggrType() {
		return aggrType;
	}

	@Override
	public String generatePart() {
		if (this == STAR_COLUMN) {
			return  " * ";
		}
		String table = "";
		// A quoted table name is kept as is, an all-upper-case one is lowercased and left
		// unquoted, and any other is quoted: "SALES" gives sales. while "Sales" gives "Sales".
		// (each followed by the dot).
		if (tableName != null) {
			if (tableName.startsWith("\""))				
				table =  tableName +".";
			else
				if(tableName.equals(tableName.toUpperCase(Locale.ENGLISH)))
					table =  tableName.toLowerCase(Locale.ENGLISH) +".";
				else
				table = "\""+ tableName +"\"" + ".";
		}
		// The column name itself is always quoted, whatever its case.
		String part = table + "\""+columnName+ "\"";
		// For example, with SUM, a cast, null replacement and alias X, column K renders as
		// COALESCE( cast( SUM("K") as type ), '#' ) as "X".
		if(aggrType != null) {
			part = aggrType + "(" + part + ")";
		}
		
		// finally cast column type - nulls will be replace by a string expression
		if(dataType != null) {
			part = " cast( "+ part + " as " + dataType + " ) ";
		}
		
		if(replaceNulls) {
			part = " COALESCE( "+ part + ",'" + NULL_REPLACEMENT_STRING + "' )";
		}
		
		if(columnAliasName != null && !columnAliasName.equals("")) {
			part = part + " as " + "\""+columnAliasName +"\"";
		}
		return part;
	}
	
	/**
	 * Unlike generatePart, an all-upper-case name is returned lowercased and unquoted here, while
	 * any other name is quoted.
	 */
	public String getColumnName() {
		if (columnName.toUpperCase(Locale.ENGLISH).equals(columnName))
			return columnName.toLowerCase(Locale.ENGLISH);
		else
			return "\""+columnName+"\"";
		
	}
	
	@Override
	public void setTableName(final String tableName) {
		this.tableName = tableName;
	}
	
	@Override
	public String getColumnAliasName() {
		return columnAliasName;
	}

	@Override
	public void setColumnAlias(final String alias) {
		this.columnAliasName = alias;
		// The alias is also stored as the inherited alternative name.
		alternativeName = columnAliasName;
	}
	
	@Override
	public String getTableName() {
		return tableName;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof SqlColumn) {
			final SqlColumn column = (SqlColumn) obj;
			// Because equality and hash depend on the rendered text, any later setter call changes
			// them; a column held in a hash-based collection must not be changed afterwards.
			return column.generatePart().equals(generatePart());
		}
		return false;
	}

	@Override
	public int hashCode() {
		final String str = generatePart();
		return str.hashCode();
	}

	@Override
	public void setCastType(final SQLDataType dataType) {
		this.dataType = dataType;
		
	}

	@Override
	public SQLDataType getCastType() {
		return dataType;
	}

	@Override
	public boolean isKeyfigure() {
		return isKeyfigure;
	}

	@Override
	public void setIsKeyfigure(final boolean isKeyfigure) {
		this.isKeyfigure = isKeyfigure;
	}

	@Override
	public void setNullReplacement(final boolean replace) {
		this.replaceNulls = replace;
		// This also forces a VARCHAR_200 cast, even when replace is false.
		this.dataType = SQLDataType.VARCHAR_200;
	}

	@Override
	public boolean getNullReplacement() {
		return replaceNulls;
	}

	
}
