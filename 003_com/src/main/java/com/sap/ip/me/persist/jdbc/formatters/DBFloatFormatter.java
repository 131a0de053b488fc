/*
 * Stores Float values in a DECIMAL(len,dec) column. Each value is widened to double, turned into a
 * BigDecimal and rounded half-down to dec places before writing. On reading, the column is fetched
 * at scale dec and narrowed back to float.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.api.services.BigDecimalFactory;
import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBFloatFormatter extends DBSqlFormatter {

	public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
      throws SQLException {
		if ( obj instanceof Float ) {
			BigDecimal bd = BigDecimalFactory.getInstance().create( ((Float)obj).doubleValue() );
			// The float is rounded to dec fraction digits here, so any finer digits are lost.
			bd = bd.setScale(dec,BigDecimal.ROUND_HALF_DOWN);
            buf.append( bd.toString() );
            return buf;
		}
		throw new IllegalArgumentException("FLOAT: invalid value type");
	}

	public final Object toValue( ResultSet rset, int idx, int len, int dec) throws SQLException {
		BigDecimal res = rset.getBigDecimal(idx, dec);
		if ( rset.wasNull() ) {
			return null;
		}
		return new Float( res.floatValue() );
	}
	
    private void checkLenDec( int len, int dec ) {
        if ( len < dec ) {
            throw new IllegalArgumentException( "DECIMAL must be longer than LENGTH" );
        }
        if ( len <= 0 ) {
            throw new IllegalArgumentException( "LENGTH must be larger than zero" );
        }
        if ( dec < 0 ) {
            throw new IllegalArgumentException( "DECIMAL must not be minus" );
        }
        // len and dec together may not exceed 31: len 25 with dec 7 gives 32 and fails.
        if ( len + dec > 31 ) {
            throw new IllegalArgumentException( "DECIMAL plus LENGTH must be smaller than 32" );
        }
    }

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec )
        {
		this.checkLenDec( len, dec );
		return buf.append("DECIMAL(").append(len).append(',').append( dec ).append(')');
	}
}
