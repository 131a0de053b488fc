/*
 * Declares per-column metadata with the methods of java.sql.ResultSetMetaData minus the column
 * index. It also carries BISQLTypes, which turns a java.sql.Types code into its constant name by
 * reflection.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;

/**
 * The metadata of one column of a result set; a result set's
 * ResultSetMetaData answers from an array of these.
 */
public interface IBIColumnMetaData {

	boolean isAutoIncrement() throws SQLException;

	boolean isCaseSensitive() throws SQLException;

	boolean isSearchable() throws SQLException;

	boolean isCurrency() throws SQLException;

	int isNullable() throws SQLException;

	boolean isSigned() throws SQLException;

	int getColumnDisplaySize() throws SQLException;

	String getColumnLabel() throws SQLException;

	String getColumnName() throws SQLException;

	String getSchemaName() throws SQLException;

	int getPrecision() throws SQLException;

	int getScale() throws SQLException;

	String getTableName() throws SQLException;

	String getCatalogName() throws SQLException;

	int getColumnType() throws SQLException;

	String getColumnTypeName() throws SQLException;

	boolean isReadOnly() throws SQLException;

	boolean isWritable() throws SQLException;

	boolean isDefinitelyWritable() throws SQLException;

	String getColumnClassName() throws SQLException;

	/**
	 * Names of the java.sql.Types codes.
	 */
	public static final class BISQLTypes {

		private BISQLTypes() {
		}

		/** The name of the java.sql.Types constant with that code, e.g. "VARCHAR" for 12. */
		public static String typeName(IBIConnectionInfo connectionInfo, int sqlType) throws SQLException {
			// getFields returns only public fields, so every Types constant is visited; the static
			// check skips any instance field.
			Field[] fields = java.sql.Types.class.getFields();
			for (int i = 0; i < fields.length; i++) {
				try {
					// getInt(null) reads a static field's value, and the first field whose code
					// matches gives the name; for example, 4 gives "INTEGER".
					if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].getInt(null) == sqlType)
						return fields[i].getName();
				} catch (IllegalAccessException ex) {
					// public constants only
				}
			}
			// Reached only when no constant matched; the code is passed as a string argument of
			// the message, in the connection's locale.
			throw new BISQLException(connectionInfo.getLocale(), "sdk.util.sqltype_unsupported", new Object[] { String.valueOf(sqlType) });
		}
	}
}
