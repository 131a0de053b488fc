package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * handles and holds the meta data for the result set columns
 */
public class BIResultSetMetaData implements ResultSetMetaData {

	/**
	 * Never null. A null argument is replaced by an empty array, so getColumnCount returns 0 and
	 * every indexed call throws result_2011.
	 */
	private IBIColumnMetaData[] meta;
	private IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
	
	private BIResultSetMetaData() {
		this.meta = new IBIColumnMetaData[0];
	}

	public BIResultSetMetaData(IBIConnectionInfo connectionInfo, IBIColumnMetaData[] meta) {
		if(meta != null)
			this.meta = meta;
		else
			this.meta = new IBIColumnMetaData[0];
		// Stored without a null check. Its locale is read only when assertColumnIndex rejects an
		// index.
		this.connectionInfo = connectionInfo;
	}
	
	public int getColumnCount() throws SQLException {
		return meta.length;
	}

	/**
	 * Column indices are 1-based, as in JDBC, and map to meta[column-1]. Every accessor checks the
	 * range first, so a bad index gives an SQLException, not an ArrayIndexOutOfBoundsException.
	 */
	public boolean isAutoIncrement(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isAutoIncrement();
	}
	
	/**
	 * returns if the selected column contains case sensitive values
	 * @param column index of the column
	 * @return true if column data is case sensitive
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isCaseSensitive(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isCaseSensitive();
	}
	
	/**
	 * returns if the selected column contains search able values
	 * @param column index of the column
	 * @return true if columns data is search able
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isSearchable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isSearchable();
	}
	
	/**
	 * returns if the selected column contains monetary values
	 * @param column index of the column
	 * @return true if column contains currency values
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isCurrency(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isCurrency();
	}

	/**
	 * returns if the selected column contains null values
	 * @param column index of the column
	 * @return columnNoNulls, columnNullable, or columnNullableUnknown
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public int isNullable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isNullable();
	}

	/**
	 * returns if the selected column contains signed values
	 * @param column index of the column
	 * @return true if column data is signed
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isSigned(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isSigned();
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnDisplaySize();
	}

	/**
	 * returns column caption
	 * @param column index of the column
	 * @return column caption
	 * @throws SQLException if the column index is invalid
	 */
	public String getColumnLabel(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnLabel();
	}

	/**
	 * returns column name
	 * @param column index of the column
	 * @return column name 
	 * @throws SQLException if the column index is invalid
	 */
	public String getColumnName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnName();
	}

	/**
	 * returns database schema name 
	 * @param column index of the column
	 * @return schema name
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public String getSchemaName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getSchemaName();
	}

	/**
	 * returns column precision
	 * @param column index of the column
	 * @return precision
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public int getPrecision(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getPrecision();
	}

	/**
	 * returns column scale
	 * @param column index of the column
	 * @return scale
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public int getScale(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getScale();
	}

	/**
	 * returns table name
	 * @param column index of the column
	 * @return name of the table
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public String getTableName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getTableName();
	}

	/**
	 * returns catalog name
	 * @param column index of the column
	 * @return name of the catalog
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public String getCatalogName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getCatalogName();
	}

	/**
	 * returns columns value type
	 * @param column index of the column
	 * @return corresponding type code of java.sql.Types
	 * @throws SQLException  if the column index is invalid
	 */
	public int getColumnType(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnType();
	}

	/**
	 * Retrieves the designated column's database-specific type name.
	 * @param column index of the column
	 * @return type name 
	 * @throws SQLException if the column index is invalid or if this operation is not supported 
	 */
	public String getColumnTypeName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnTypeName();
	}
	
	/**
	 * returns if the selected column is read only
	 * @param column index of the column
	 * @return true if column is read only
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isReadOnly(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isReadOnly();
	}

	/**
	 * returns if the selected column is writable
	 * @param column index of the column
	 * @return true if column is writable
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isWritable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isWritable();
	}

	/**
	 * returns if writing on the selected column definitely succeeds
	 * @param column index of the column
	 * @return true if writing succeeds
	 * @throws SQLException if the column index is invalid or if this operation is not supported
	 */
	public boolean isDefinitelyWritable(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].isDefinitelyWritable();
	}

	/**
	 * returns the fully qualified name of java class of the value of the selected column 
	 * @param column index of the column
	 * @return corresponding java class name for the column value
	 * @throws SQLException if the column index is invalid
	 */
	public String getColumnClassName(int column) throws SQLException {
		assertColumnIndex(column);
		return meta[column-1].getColumnClassName();
	}
	
	/**
	 * checks if the specified column index is in the valid range an throws SQLException if not
	 * @param column index of the column
	 * @throws SQLException if the column index is invalid
	 */
	private void assertColumnIndex(int column) throws SQLException {
		// The valid range is 1..meta.length. With no columns, every index fails.
		if(column < 1 || column > meta.length)
			throw new BISQLException(this.connectionInfo.getLocale(),"sdk.dac.rel.result_2011", new Object[]{new Integer(column)});
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
