/*
 * Converts BigInteger values, or their digit strings, to SQL literals and back. Below 39 digits
 * they go unquoted into a FIXED(len) column. From 39 on they go quoted into a VARCHAR(len+1):
 * non-negative values are zero-padded to len digits, and negative ones are rewritten by
 * complementOf. toValue undoes that rewrite only when len is above 38, so the cutoff must stay the
 * same in every method.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBBigIntegerFormatter extends DBSqlFormatter {

    public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
      throws SQLException {
        
        // A String is written as given, without checking its digits. An empty string becomes the
        // inherited NULL_STR.
        if ( obj instanceof String ) {
            if ( len < 39 ) {
                return ( ((String)obj).length() > 0 ) ? buf.append( obj ): buf.append( NULL_STR );
            }
            else {
                return ( ((String)obj).length() > 0 ) ? processLarge( buf, len, (String)obj ): buf.append( NULL_STR );
            }
        }
        
        if ( obj instanceof BigInteger ) {
            if ( len < 39 ) {
                return buf.append(obj);
            } else {
                String s = ((BigInteger)obj).toString();
                return processLarge( buf,len, s );
            }
        }
        
        throw new IllegalArgumentException("BIGINTEGER: invalid value type " + obj.getClass().getName() );
    }

    
    private final MeStringBuffer processLarge( MeStringBuffer buf, int len, String s ) {
        //too long for FIXED, written as a padded string
        buf.append('\'');
        
        char[] zeroString;
        
        if ( s.charAt(0) == '-' ) {
            buf.append(complementOf( s, len));
            buf.append('\'');
            return buf;
        }
        
        // For len 40, "12345" gets 35 leading zeros, 40 chars in all.
        int zeros = len - s.length();
        zeroString = new char[zeros];
        for ( int i=0; i<zeros; i++ ) {
            zeroString[i] = '0';
        }
        
        buf.append( zeroString ).append( s ).append('\'');
        
        return buf;
    }
    
    
    public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {

        // Below 19 digits the column is read as a long. From 19 to 38 it is parsed from text, and
        // above 38 a leading '-' marks the complement form.
        if ( len < 19 ) {
            long lv = rset.getLong(idx);
            if ( rset.wasNull()) return null;
            return BigInteger.valueOf( lv );
        }
        
        String st = rset.getString(idx);
        if ( rset.wasNull()) return null;
        if ( len > 38 && st.charAt(0) == '-' ) {
            //convert from complement to real minus sign notation
            return new BigInteger(new String(complementOf(st, len)));
        }
        else {
            return new BigInteger( st );
        }
    }


    /**
     * Converts between minus-sign notation and the padded complement
     * notation used for negative values in VARCHAR columns.
     */
    private final char[] complementOf( String value, int len ) {
        int length = value.length();
        
        // The result is always len+1 chars: for "-123" with len 40, slots 1 to 37 get '9' and
        // slots 38 to 40 get the mapped digits.
        int zeroLength = len-(length-1);
        char[] complement = new char[len+1];
        complement[0] = '-';
        
        int i=1;
        while ( i<=zeroLength ) {
            complement[i++] = '9';
        }            
        
        for ( ; i<zeroLength+length; i++ ) {
            complement[i] = base[ value.charAt( i-zeroLength) ] ;
        }
        return complement;
    }


    
    /**
     * Only toMetaCreate checks that len lies between 1 and 32766.
     */
    private void checkLenDec( int len ) {
        if ( len <= 0 ) {
            throw new IllegalArgumentException( "LENGTH must be larger than zero" );
        }
        if ( len > 32766 ) {
            throw new IllegalArgumentException( "LENGTH must be smaller than 32766" );
        }
    }
    
	
	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		this.checkLenDec( len );
        if ( len < 39 ) {
            buf.append("FIXED(").append(len).append(')');
        }
        else {
            buf.append("VARCHAR(").append(len + 1).append(')');
        }
        return buf;
    }

	public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer, char[] chars,
	                                              int off, int lenValue, int len, int dec) {
        if (len < 39) {
            return buffer.append( chars, off, lenValue );
        }
        
        int zeros;
        char[] zeroString;

        buffer.append('\'');		
        // Follows the same steps as processLarge, applied to chars[off..off+lenValue).
        if ( chars[off] == '-' ) {/*value below 0 */
            char[] value = complementOf( new String( chars,off, lenValue), len );
            buffer.append(value,0,value.length);
            buffer.append('\'');
			return buffer;
        }

        zeros = len - lenValue;
        zeroString = new char[zeros];
        for ( int i=0; i<zeros; i++ ) {
            zeroString[i] = '0';
        }
		buffer.append(zeroString,0,zeros).append(chars,off,lenValue).append('\'');
        return buffer;
	}
}
