/*
 * Writes BigDecimal or FixedDecimal values as plain decimal text for a DECIMAL(len,dec) column,
 * and reads the column back as a FixedDecimal. Both types pass through toString and a new
 * BigDecimal. The FixedDecimal text must therefore be something BigDecimal can parse.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.api.smartsync.FixedDecimal;
import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBDecimalFormatter extends DBSqlFormatter {

	public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, 
          Object obj, int len, int dec) throws SQLException {
    	
		if ( !( (obj instanceof BigDecimal) || (obj instanceof FixedDecimal) ) ) {
			throw new IllegalArgumentException("DECIMAL: invalid value type");
		}
		
        if ( obj instanceof BigDecimal ) {
			// Half-down rounding: 2.345 with dec 2 gives 2.34, and 2.3451 gives 2.35. A
			// FixedDecimal is not rescaled.
			obj = ((BigDecimal)obj).setScale(dec, BigDecimal.ROUND_HALF_DOWN);
		} 

        // Written in plain notation: toString gives exponent text such as "0E-7" for small values.
        String s = new BigDecimal(obj.toString()).toPlainString();

		if ( s.indexOf( '.' ) == -1 ) {
			// A value with no point, as with dec 0, gets ".0": 5 becomes "5.0".
			buf.append( s ).append( ".0" );
		}
		else {
			buf.append( s );
		}
		return buf;
	}
	
    
	public final Object toValue( final ResultSet rset, final int idx, 
          final int len, final int dec) throws SQLException {

		String bd = rset.getString(idx);
        if ( rset.wasNull()) {
            return null;
        }
        return new FixedDecimal( bd, len, dec );
	}
	
    /**
     * Allows len from 1 to 31 and dec from 0 to len.
     */
    private void checkLenDec( int len, int dec ) {
        if ( len < dec ) {
            throw new IllegalArgumentException( "DECIMALS must not be longer than LENGTH" );
        }
        if ( len <= 0 ) {
            throw new IllegalArgumentException( "LENGTH must be larger than zero" );
        }
        if ( dec < 0 ) {
            throw new IllegalArgumentException( "DECIMAL must not be minus" );
        }
        if ( len > 31 ) {
            throw new IllegalArgumentException( "LENGTH must be smaller than 32" );
        }
    }
	
	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		this.checkLenDec( len, dec );
		return buf.append("DECIMAL(").append(len).append(',').append( dec ).append(')');
	}
}
