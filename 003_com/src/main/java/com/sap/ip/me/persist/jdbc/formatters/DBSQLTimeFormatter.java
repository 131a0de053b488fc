/*
 * Writes a Time as its millisecond count and reads the count back into a new Time. Both go through
 * the DECIMAL(15,0) column that toMetaCreate declares.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

/**
 * Formatter for java.sql.Time attributes.
 * The time is stored as its millisecond value in a DECIMAL(15,0) column.
 */
public class DBSQLTimeFormatter extends DBSqlFormatter {

	
	public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
		throws SQLException {
		if ( obj instanceof Time ) {
		    buf.append(((Time)obj).getTime());
		    return buf;
		}
		throw new IllegalArgumentException("TIME: invalid value type");
	}
	

	public final Object toValue( ResultSet rset, int idx, int len, int dec)
		throws SQLException {
		long longValue = rset.getLong( idx );
		// getLong yields 0 for SQL NULL, so wasNull keeps NULL apart from the time at millisecond
		// 0.
		if ( rset.wasNull()) {
			return null;
		}
		return new Time(longValue);
	}

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		return buf.append("DECIMAL(15,0)");
	}
}
