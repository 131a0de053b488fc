/*
 * Converts BigDecimal values to SQL literals and back, choosing the storage by the length in the
 * metadata. Below 32 digits the value goes into a DECIMAL(len,dec) column as a bare number. From
 * 32 on it goes into a VARCHAR as a quoted string: zero-padded to a fixed width when non-negative,
 * rewritten by complementOf when negative. toMetaCreate, both writers and toValue must all use the
 * same cutoff of 32, because toValue only undoes the complement when len is 32 or more.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.api.services.BigDecimalFactory;
import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBBigDecimalFormatter extends DBSqlFormatter {

    public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec )
      throws SQLException {

        if ( !( obj instanceof BigDecimal ) ) {
            throw new IllegalArgumentException("BIGDECIMAL: invalid value type " + obj.getClass().getName() );
        }

        BigDecimal value = (BigDecimal)obj;
        // DECIMAL path: extra fraction digits are cut off, not rounded. For 1.2345 with dec 2 the
        // plain string is "1.2345", tail is 2, and the buffer is cut back so it ends in "1.23".
        if ( len < 32 ) {
            if ( value.scale() > dec ) {
                buf.append(value.toPlainString());
                int bufLen = buf.length();
                int tail = value.scale() - dec;
                buf.clearToLength(bufLen - tail);
            } else {
                buf.append(value);
            }
            return buf;
        }
        
        value = value.setScale( dec, BigDecimal.ROUND_HALF_UP );
        buf.append('\'');
        
        String s = value.toPlainString();
        // Counts digits only, leaving out the minus sign and the point. With len 35 and dec 2, a
        // value with 34 integer digits has 36 digits and is rejected.
        if ( s.length() - (value.signum() < 0 ? 1 : 0) - (dec > 0 ? 1 : 0) > len ) {
            throw new IllegalArgumentException("BIGDECIMAL: value has more digits as specified in meta data");
        }
        
        char[] zeroString;
        
        // Here the scale is already dec, so complementOf returns len+2 characters when dec > 0 and
        // len+1 when dec is 0.
        if ( s.charAt(0) == '-' ) {
            buf.append(complementOf( s, len, dec ));
            buf.append('\'');
            return buf;
        }
        
        int idxOfDot = s.indexOf('.');
        if ( idxOfDot < 0 ) {
            idxOfDot = s.length();
        }
        
        // Non-negative values are left-padded so every string is len+1 chars (len when dec is 0), e.g. len 35, dec 2,
        // 12.345 becomes 31 zeros plus "12.35".
        int zeros = len - idxOfDot - dec;
        
        zeroString = new char[zeros];
        for ( int i=0; i<zeros; i++ ) {
        	zeroString[i] = '0';
        }
        
        buf.append( zeroString ).append( s );
        
        buf.append('\'');
        return buf;
    }
    
    
    /**
     * Converts between minus-sign notation and the padded complement
     * notation used for negative values in VARCHAR columns.
     */
    private final char[] complementOf( String value, int len, int dec ) {
        int length = value.length() ;
        int idxOfDot = value.indexOf( '.' );
        char[] complement;
        int zeroLength;
        
        // A point means the result needs len+2 slots, and zeroLength is the '9' fill that widens
        // the integer part to len-dec digits. For "-12.35" with len 35 and dec 2, idxOfDot is 3,
        // zeroLength is 31 and the array holds 37 chars.
        if ( idxOfDot > 0 ) {
            zeroLength = len - (idxOfDot-1) - dec;
            complement = new char[len+2];
        }
        else {
            zeroLength = len-(length-1);
            complement = new char[len+1];
        }
        
        complement[0] = '-';
        
        int i=1;
        while ( i<=zeroLength ) {
            complement[i++] = '9';
        }            
        
        // Copies value from index 1 on, so its sign is skipped, mapping each char through the
        // inherited base table. For "-12.35" slots 32 to 36 take the mapped "12.35".
        for ( ; i<zeroLength+length; i++ ) {
            complement[i] = base[ value.charAt( i-zeroLength) ] ;
        }
        
        // Fills fraction digits the input lacks: "-1.5" with dec 2 leaves slot len+1 for this
        // loop.
        if ( i<=len+1 && idxOfDot > 0) {
            while( i<=len + 1 ) {
                complement[i++] = '9';
            }
            return complement;
        }
        
        return complement;
    }
    
    
    public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {

        String st = rset.getString(idx);
        if ( rset.wasNull()) {
            return null;
        }
        
        // Leading zeros do not change a parsed value, so only a negative string from a wide column
        // needs complementOf first.
        if ( len < 32 || st.charAt(0) != '-' ) {
            return BigDecimalFactory.getInstance().create( st );
        }
        
        //convert from complement to real minus sign notation
        return BigDecimalFactory.getInstance().create( new String( complementOf( st, len, dec) ));
    }

    private void checkLenDec( int len, int dec ) {
        
        if ( len < dec ) {
            throw new IllegalArgumentException( "LENGTH must be longer than DECIMALS" );
        }
        
        if ( len <= 0 ) {
            throw new IllegalArgumentException( "LENGTH must be larger than zero" );
        }
        
        if (dec < 0) {
            throw new IllegalArgumentException( "DECIMALS must not be negative" );
        }
    }
    
	
	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec )
      {
		this.checkLenDec( len, dec );
        if ( len < 32 ) {
            buf.append("DECIMAL(").append(len).append(',').append( dec ).append(')');
        }
        else {
            // The VARCHAR length is len+3, room for len digits, a sign and a point.
            buf.append("VARCHAR(").append(len + 3).append(')');
        }
		return buf;
    }

	public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer, char[] chars,
	                                              int off, int lenValue, int len, int dec) {
        if (len < 32) {
            return buffer.append(chars, off, lenValue);
        }
        
        buffer.append('\'');
		
        if ( chars[off] == '-' ) {/*value below 0 */
            char[] value = complementOf( new String( chars,off, lenValue), len, dec );            
            buffer.append(value,0,value.length);
            buffer.append('\'');
			return buffer;
        }

        int zeros, trail;

        int idxOfDot = checkPos( '.', chars, off, lenValue ); 
        // Without a point, a '.' and dec zeros follow the digits. For len 35, dec 2 and "123" this
        // gives 30 zeros, "123" and ".00", 36 chars.
        if ( idxOfDot == -1 ) {
			zeros = len - lenValue - dec;
            trail = dec;			
        }
		else {
			// With a point, trail is the fraction zeros still missing. For "12.5" it gives 31
			// leading zeros and one trailing zero, the form internalToSQLValue writes for 12.50.
			zeros = len - (idxOfDot-off) - dec;
            trail = len - (lenValue-1+zeros);
        }
        char[] zeroString = new char[zeros];
        for ( int i=0; i<zeros; i++ ) {
        	zeroString[i] = '0';
        }
        
        buffer.append(zeroString,0,zeros).append(chars,off,lenValue);
		
        zeroString = new char[trail];
        if ( idxOfDot == -1 && trail > 0 ) {
            buffer.append('.');
        }
		
        for ( int i=0; i<trail; i++ ) {
            zeroString[i] = '0';
        }
        buffer.append(zeroString,0,trail).append('\'');
        return buffer;
    }
}
