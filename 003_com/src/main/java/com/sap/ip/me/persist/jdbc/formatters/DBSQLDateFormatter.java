package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.DateTimeFactory;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Formatter for java.sql.Date attributes.
 * The date is stored as its millisecond value in a DECIMAL(15,0) column;
 * a stored value of 0 is read back as null.
 */
public class DBSQLDateFormatter extends DBSqlFormatter {

	
	public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
		throws SQLException {
		if ( obj instanceof Date ) {
		    Date date = (Date)obj;
		    // Only the millisecond value is written, unquoted, as a plain number.
		    long value = date.getTime();
        	    buf.append(value);
		    return buf;
		}
		throw new IllegalArgumentException("DATE: invalid value type");
	}
	

	public final Object toValue( ResultSet rset, int idx, int len, int dec)
		throws SQLException {
		long longValue = rset.getLong( idx );
		// getLong gives 0 for SQL NULL, so a NULL column and a stored 0 both come back as null;
		// wasNull is not consulted.
		if ( longValue == 0 ) {
			return null;
		}
		return DateTimeFactory.getInstance().createSqlDate( longValue );
	}

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec) {
		return buf.append("DECIMAL(15,0)");
	}
}
