/*
 * Wraps the current JDBC ResultSet of a Statement and exposes cursor movement, typed getters and
 * column metadata. Most accessors turn the driver's SQLException into a BAERuntimeException with
 * the key SQL_RESULTSET_ERROR. The constructor captures the result set and its metadata once.
 * Column labels and types are then read lazily into caches the first time containsColumn or
 * getColumnType needs them. Alongside the rows it carries the originating query, a row count and a
 * grouping-set function that callers set and read back; none of these affect the JDBC access.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.sql;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ICrosstabGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatement;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BAESqlResultSet implements IBAESqlResultSet
{
	protected ResultSet rs;
	protected List<String> columnNames; // Extracted from the "rs"
	protected Map<Integer, Integer> columnTypes; // Extracted from the "rs"
	/**
	 * Cached result of getColumnCount; -1 means not read yet or the last read failed, so a failed
	 * read is retried on the next call.
	 */
	protected int columnCount = -1;
	/**
	 * Captured once in the constructor. getColumnCount, readColumnsInfo and getColumnLabel read it
	 * and need it non-null, while getMetaData asks the result set again.
	 */
	protected ResultSetMetaData metaData;
	protected Statement statement;

	private ISqlStatement sqlQuery;
	/**
	 * Stays -1 until a caller stores a count with setRowsCount; nothing in this class counts rows
	 * itself.
	 */
	private int rowsCount = -1;
	private String sql;
	private ICrosstabGroupingSet.GroupingSetFunction function;

	public BAESqlResultSet(Statement statement)
	{
		// A SQLException here is swallowed, so rs and metaData stay null when the statement has no
		// current result set or reading it fails.
		try
		{
			this.statement = statement;
			rs = statement.getResultSet();
			if (rs != null)
				metaData = rs.getMetaData();
		}
		catch (SQLException e)
		{
		}
	}

	@Override
	public ResultSet getSQLResultSet()
	{
		return rs;
	}

	@Override
	public Statement getSQLStatement()
	{
		// Asks the result set for its statement rather than returning the stored statement field.
		try
		{
			return rs.getStatement();
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public boolean containsColumn(String columnName)
	{
		// Matching is on column labels and is case-sensitive, since List.contains compares with
		// String.equals.
		readColumnsInfo();
		return columnNames.contains(columnName);
	}

	@Override
	public boolean isColumnDateBased(int column)
	{
		int type = this.getColumnType(column);

		return (type == Types.TIMESTAMP) || (type == Types.DATE) || (type == Types.TIME);
	}

	@Override
	public boolean isColumnCharBased(int column)
	{
		int type = this.getColumnType(column);

		return (type == Types.CHAR) || (type == Types.VARCHAR) || (type == Types.NVARCHAR);
	}

	@Override
	public int getColumnType(int column)
	{
		readColumnsInfo();

		// Columns are 1-based; an index outside 1..count finds no entry, and unboxing that null
		// throws NullPointerException.
		return columnTypes.get(column);
	}

	@Override
	public int getColumnCount()
	{
		if (columnCount == -1)
		{
			try
			{
				columnCount = metaData.getColumnCount();
			}
			catch (SQLException e)
			{
				// On failure the stack trace is printed and -1 is returned instead of throwing.
				e.printStackTrace();
			}
		}
		return columnCount;
	}

	private void readColumnsInfo()
	{
		// The null check on columnNames makes the read happen once. Both caches are created before
		// reading, so a failure part-way leaves them partly filled and the read is not retried.
		if (columnNames == null)
		{
			try
			{
				columnNames = new ArrayList<String>();
				columnTypes = new HashMap<Integer, Integer>();

				int columnCount = metaData.getColumnCount();
				for (int i = 1; i <= columnCount; i++)
				{
					columnNames.add(metaData.getColumnLabel(i));
					// Types are keyed by the 1-based JDBC index, while the matching name sits at
					// list position i-1.
					columnTypes.put(i, metaData.getColumnType(i));
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void closeResultSetAndStatement()
	{
		try
		{
			// Under JDBC, closing the statement also closes its current result set, so no separate
			// rs.close is needed.
			statement.close();
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public Date getDate(int column)
	{
		try
		{
			return rs.getDate(column);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public Date getDate(String columnName)
	{
		try
		{
			return rs.getDate(columnName);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public double getDouble(String columnName)
	{
		try
		{
			return rs.getDouble(columnName);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public double getDouble(int column)
	{
		try
		{
			return rs.getDouble(column);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public int getInt(int column)
	{
		try
		{
			return rs.getInt(column);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public int getInt(String columnName)
	{
		try
		{
			return rs.getInt(columnName);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public String getString(int column)
	{
		try
		{
			return rs.getString(column);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public String getString(String columnName)
	{
		try
		{
			return rs.getString(columnName);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public String getStringFromBytes(String columnName)
	{
		try
		{
			// A SQL NULL column yields null bytes, which hex2String passes on as null.
			String hex2String = hex2String(rs.getBytes(columnName));
			if (hex2String != null)
			{
				// Uppercasing with a fixed English locale keeps the hex letters independent of the
				// default locale; bytes {0x0A, 0xFF} end up as 0AFF.
				hex2String = hex2String.toUpperCase(Locale.ENGLISH);
			}
			return hex2String;
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	/**
	 * Emits two lowercase hex digits per byte in array order; an empty array gives an empty
	 * string.
	 */
	private String hex2String(byte[] bytearr)
	{

		if (bytearr == null)
		{
			return null;
		}

		final int offset = 0;
		final int len = bytearr.length;
		StringBuffer sb = new StringBuffer();
		for (int k = offset; k < offset + len; k++)
		{
			// Masking with 0xFF turns a signed byte such as -1 into 255 (ff). Values below 16 get
			// a leading zero so every byte keeps width two, e.g. 0x0A becomes 0a rather than a.
			if ((bytearr[k] & 0xFF) < 16)
			{
				sb.append("0");
			}
			sb.append(Integer.toString(bytearr[k] & 0xFF, 16));
		}

		return sb.toString();
	}

	@Override
	public Timestamp getTimestamp(String columnName)
	{
		try
		{
			return rs.getTimestamp(columnName);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public boolean next()
	{
		try
		{
			return rs.next();
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public ResultSetMetaData getMetaData()
	{
		try
		{
			return rs.getMetaData();
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public String getColumnLabel(int column)
	{
		// Uses the metadata captured in the constructor and a 1-based column index.
		try
		{
			return metaData.getColumnLabel(column);
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public boolean wasNull()
	{
		// Refers to the last getter call on rs. getInt and getDouble return 0 for SQL NULL, so
		// callers check this afterwards to tell NULL from zero.
		try
		{
			return rs.wasNull();
		}
		catch (SQLException e)
		{
			throw new BAERuntimeException("SQL_RESULTSET_ERROR", e);
		}
	}

	@Override
	public void setSQLQuery(ISqlStatement sqlQuery)
	{
		this.sqlQuery = sqlQuery;
	}

	@Override
	public ISqlStatement getSQLQuery()
	{
		return sqlQuery;
	}

	@Override
	public String toString()
	{
		// Shows only the query, not any row data.
		return "Query:\n" + sqlQuery;
	}

	@Override
	public int getRowsCount()
	{
		return rowsCount;
	}

	@Override
	public void setRowsCount(int count)
	{
		this.rowsCount = count;
	}

	@Override
	public void setResultSetFunction(ICrosstabGroupingSet.GroupingSetFunction function)
	{
		this.function = function;
	}

	@Override
	public ICrosstabGroupingSet.GroupingSetFunction getResultSetFunction()
	{
		return this.function;
	}

}
