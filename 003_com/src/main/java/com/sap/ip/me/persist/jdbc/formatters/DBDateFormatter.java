/*
 * Stores dates in a TIMESTAMP column. A Calendar is written as the quoted text from
 * getIsoDateTime. A plain Date is formatted by DateFormatter.getDate. toValue always returns a
 * Calendar, in the default time zone. getIsoDateTime and format share the static buffer sb, which
 * is why getIsoDateTime is synchronized.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.api.services.DateFormatter;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class DBDateFormatter extends DBSqlFormatter {
    
    private static final MeStringBuffer sb = new MeStringBuffer();
    

    public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
      throws SQLException {
        
        if ( obj instanceof Calendar ) {
            buf.append('\'');
            buf.append(getIsoDateTime((Calendar)obj));
            buf.append('\'');
            return buf;
        }

        if ( obj instanceof Date ) {
            buf.append('\'');
            buf.append( DateFormatter.getDate((Date)obj) );
            buf.append('\'');
            return buf;
        }
        
        throw new IllegalArgumentException("DATE: invalid value type");
    }
    
    
    public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {
        Timestamp ts = rset.getTimestamp(idx);
        if ( rset.wasNull() ) return null;
        Calendar c = Calendar.getInstance();
        c.setTime( ts );
        // Takes the milliseconds from the timestamp's nanos: 123456789 nanos gives 123 ms.
        c.set( Calendar.MILLISECOND, ts.getNanos()/1000000 );
        return c;
    }

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		return buf.append("TIMESTAMP");
	}
    
    
    public static synchronized String getIsoDateTime(Calendar c) {
        StringBuffer buf = new StringBuffer(23);
        buf.append( format( (String.valueOf(c.get(Calendar.YEAR))), 4, '0' ));
        // Calendar months count from 0, hence the +1.
        buf.append('-').append( format( (String.valueOf(c.get(Calendar.MONTH)+1)), 2, '0' ));
        buf.append('-').append( format( (String.valueOf(c.get(Calendar.DATE))), 2, '0' ));
        buf.append(' ').append( format( (String.valueOf(c.get(Calendar.HOUR_OF_DAY))), 2, '0' ));
        buf.append(':').append( format( (String.valueOf(c.get(Calendar.MINUTE))), 2, '0' ));
        buf.append(':').append( format( (String.valueOf(c.get(Calendar.SECOND))), 2, '0' ));
        buf.append('.').append( format( (String.valueOf(c.get(Calendar.MILLISECOND))), 3, '0' ));
		// Extends the three millisecond digits to six fraction digits.
		buf.append("000");         
        return buf.toString();
    }
    
    
    /**
     * Clears and reuses the static sb, so it must only run under the class lock held by
     * getIsoDateTime. Text longer than length is neither padded nor cut.
     */
    private static String format( String s, int length, char fill ) {
        sb.clear();
        for ( int i=0; i < length-s.length(); i++ ) {
            sb.append(fill); // left-pad to the requested length
        }
        sb.append( s );
        return sb.toString();
    }    
}
