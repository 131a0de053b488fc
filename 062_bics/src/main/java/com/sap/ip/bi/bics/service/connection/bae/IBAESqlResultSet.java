/*
 * Contract for reading one SQL result. next advances the cursor, typed getters read the current
 * row by 1-based column index or by column name, and the metadata methods describe the columns. It
 * also carries the originating ISqlStatement, a row count and a grouping-set function through its
 * setters. closeResultSetAndStatement releases the JDBC resources.
 */
package com.sap.ip.bi.bics.service.connection.bae;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

public interface IBAESqlResultSet
{

	ResultSet getSQLResultSet();

	Statement getSQLStatement();

	boolean containsColumn(String columnName);

	boolean isColumnDateBased(int column);

	boolean isColumnCharBased(int column);

	int getColumnType(int column);

	int getColumnCount();

	boolean next();

	void closeResultSetAndStatement();

	String getString(int column);

	String getString(String columnName);

	/**
	 * BAESqlResultSet returns the column's bytes as an uppercase hex string.
	 */
	String getStringFromBytes(String columnName);

	int getInt(int column);

	int getInt(String columnName);

	Date getDate(int column);

	Date getDate(String columnName);

	double getDouble(int column);

	double getDouble(String columnName);

	Timestamp getTimestamp(String columnName);

	ResultSetMetaData getMetaData();

	String getColumnLabel(int column);

	boolean wasNull();

	ISqlStatement getSQLQuery();

	int getRowsCount();

	void setRowsCount(int count);

	void setSQLQuery(ISqlStatement sqlQuery);
	

	public void setResultSetFunction(ICrosstabGroupingSet.GroupingSetFunction function);
	
	public ICrosstabGroupingSet.GroupingSetFunction getResultSetFunction();
}
