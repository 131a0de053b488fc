/*
 * Writes Long values as decimal text with ".0" into a DECIMAL(len,0) column and reads them back
 * through getLong. toMetaCreate alone checks len and dec.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A formatter for Long attributes.
 * The attribute is converted to a decimal with the 
 * specified length, NO digits after the decimal point.
 */
public class DBLongFormatter extends DBSqlFormatter {

	public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
		throws SQLException {
		if ( obj instanceof Long ) {
			// For example, 42 is written as "42.0".
			return buf.append( ((Long)obj).toString() ).append( ".0" );
		}
		throw new SQLException("DBSqlFormatter: value is not a long");
	}


	public final Object toValue( ResultSet rset, int idx, int len, int dec)
		throws SQLException {
		long lv = rset.getLong( idx );
		if ( rset.wasNull()) {
			return null;
		}
		return new Long( lv );
	}

	private void checkLenDec( int len, int dec ) {
        
        	if ( dec != 0 ) {
            		throw new IllegalArgumentException( "It is not allowed to specify DECIMALS for LONG" );
        	}
		if ( len <= 0 ) {
            throw new IllegalArgumentException( "LENGTH must be larger than zero" );
        }
		// 19 digits is the most a long can hold.
		if ( len > 19 ) {
            throw new IllegalArgumentException( "Maximum length for LONG is 19" );
        }
    }
	
	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec )
        {
        	this.checkLenDec( len, dec );
        	return buf.append("DECIMAL(").append(len).append(",0)");
	}
}
