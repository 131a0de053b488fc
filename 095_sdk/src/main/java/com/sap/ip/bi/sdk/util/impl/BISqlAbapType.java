/*
 * Maps a java.sql.Types constant to a one-character backend type code and rejects every other type
 * with a BIResourceException.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.Types;
import java.util.Locale;

/**
 * Maps the JDBC types (java.sql.Types) of a data source's columns to the
 * backend's internal data types: C character, N numeric text, D date, T time,
 * I integer, s short, b byte, P packed decimal, F float, X raw.
 */
public class BISqlAbapType {

	public static char getABAPTypeFromSQLType(int sqlType) throws BIResourceException {
		switch (sqlType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
			return 'C';
		case Types.DATE:
			return 'D';
		case Types.TIME:
			return 'T';
		case Types.INTEGER:
			return 'I';
		case Types.SMALLINT:
			// The codes for SMALLINT ("s") and TINYINT ("b") are lower case and distinct from the
			// upper-case codes, so case matters to callers.
			return 's';
		case Types.TINYINT:
			return 'b';
		// BIGINT and TIMESTAMP go to packed decimal together with DECIMAL and NUMERIC, not to
		// integer or date.
		case Types.BIGINT:
		case Types.DECIMAL:
		case Types.NUMERIC:
		case Types.TIMESTAMP:
			return 'P';
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
			return 'F';
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return 'X';
		default:
			// The rejected type number is the message argument, and the message uses the default
			// locale; for example, Types.BOOLEAN ends up here.
			throw new BIResourceException(Locale.getDefault(),
					"sdk.util.sqltype_unsupported", new Object[] { Integer.valueOf(sqlType) });
		}
	}
}
