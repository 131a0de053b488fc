/*
 * Maps Integer values to an INTEGER column, writing their decimal text and reading back through
 * getInt, with NULL returned as null.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBIntegerFormatter extends DBSqlFormatter {

	public MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
          throws SQLException {
        
        if ( obj instanceof Integer ) {
            // Every int, Integer.MIN_VALUE included, fits the INTEGER column and is written as is.
		    return buf.append(obj);
        }
		// Unlike most formatters here, a wrong type raises SQLException, not
		// IllegalArgumentException.
		throw new SQLException("DBSqlFormatter: value is not a integer");
	}


	public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {
		int res = rset.getInt( idx );
        if ( rset.wasNull()) {
            return null;
        }
		return new Integer( res );
	}

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		return buf.append("INTEGER");
	}
}
