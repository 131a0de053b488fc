/*
 * Converts Calendar and Date values to quoted timestamp literals for a TIMESTAMP column and reads
 * them back as Calendar objects. Calendars are formatted by getDateTime as
 * year-month-day-hour.minute.second text with six fractional digits, and Dates go through
 * DateFormatter.getDate. getDateTime is static synchronized because its helper format reuses one
 * static buffer.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.api.services.DateFormatter;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class IBMDB2eDateFormatter extends DBSqlFormatter {
    public final MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        if (obj instanceof Calendar) {
            buf.append('\'');
            buf.append(getDateTime( (Calendar)obj));
            buf.append('\'');
            return buf;
        }
        if (obj instanceof Date) {
            buf.append('\'');
            buf.append(DateFormatter.getDate( (Date)obj));
            buf.append('\'');
            return buf;
        }
        throw new IllegalArgumentException("DATE: invalid value type");
    }

    public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
        Timestamp ts  = rset.getTimestamp(idx);
        if (rset.wasNull()) return null;
        else {
            // The Calendar uses the default time zone and locale. The millisecond field is set
            // from the nanos, so 123456789 ns gives 123 ms and anything finer is dropped.
            Calendar c = Calendar.getInstance();
            c.setTime(ts);
            c.set(Calendar.MILLISECOND, ts.getNanos() / 1000000);
            return c;
        }
    }
    public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
        return buf.append("TIMESTAMP"); // IBMDB2
    }


    /**
     * Month gets +1 because Calendar months count from 0. The three millisecond digits plus the
     * fixed "000" give six fractional digits, with the microsecond part always zero.
     */
    public static synchronized String getDateTime(Calendar c) {
            StringBuffer buf = new StringBuffer(23);
            buf.append(format(String.valueOf(c.get(Calendar.YEAR)), 4, '0'));
            buf.append('-').append(format(String.valueOf(c.get(Calendar.MONTH)+1), 2,'0'));
            buf.append('-').append(format(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), 2,'0'));
            buf.append('-').append(format(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), 2, '0'));
            buf.append('.').append(format(String.valueOf(c.get(Calendar.MINUTE)),2,'0'));
            buf.append('.').append(format(String.valueOf(c.get(Calendar.SECOND)), 2, '0'));
            buf.append('.').append(format(String.valueOf(c.get(Calendar.MILLISECOND)), 3, '0'));
            buf.append("000");
            return buf.toString();
    }

        /*
        * Only used in synchronized context
        */
    private static final MeStringBuffer sb = new MeStringBuffer();
    /**
     * Left-pads s with fill up to length, so ("7", 2, '0') gives "07"; longer input is returned
     * unchanged and never cut. Callers must hold the class lock because sb is shared and cleared
     * on each call.
     */
    private static String format(String s, int length, char fill) {
        sb.clear();
        for (int i=0; i < length-s.length(); i++) sb.append(fill);
        sb.append(s);
        return sb.toString();
    }
}
