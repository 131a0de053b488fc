/*
 * Maps BigInteger values for DB2e and chooses storage by declared length. Below 32 digits the
 * column is DECIMAL(len,0) and values are written as plain numbers; from 32 on it is
 * VARCHAR(len+1) holding fixed-width text. Wide positive values are left-padded with zeros, and
 * wide negative values become '-' followed by the nines complement padded with 9s, built through
 * complementOf and the shared base table. toValue picks its read path from the same len value and
 * undoes the complement on negative wide strings.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;

public class IBMDB2eBigIntegerFormatter extends DBSqlFormatter {
    public final MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException  {
        if (obj instanceof BigInteger) {
            BigInteger bigInteger = (BigInteger)obj;
            // For len 31 or less the number goes unquoted; for example, 123 appends 123.
            if (len < 32) {
                return buf.append(bigInteger);
            }
            String s = ((BigInteger)obj).toString();
            return processLarge(buf, len, s);
        }
        // Strings are passed through as digit text, except that an empty string becomes NULL.
        if (obj instanceof String) {
            if (len < 32) {
                return (((String)obj).length() > 0) ? buf.append(obj) : buf.append(NULL_STR);
            }
            return (((String)obj).length() > 0) ? processLarge(buf, len, (String)obj) : buf.append(NULL_STR);
        }
        throw new IllegalArgumentException("BIGINTEGER: invalid value type "+obj.getClass().getName());
    }

    /**
     * With len 32, "5" becomes a quoted string of 31 zeros followed by 5, and "-5" becomes '-'
     * followed by 31 nines and then 4.
     */
    private final MeStringBuffer processLarge(MeStringBuffer buf, int len, String s) {
        buf.append('\'');
        if (s.charAt(0) == '-') {
            buf.append(complementOf(s, len));
            buf.append('\'');
            return buf;
        }
        int zeros = len - s.length();
        char[] zeroString = new char[zeros];
        for (int i = 0; i < zeros; i++) zeroString[i] = '0';
        buf.append(zeroString).append(s).append('\'');
        return buf;
    }

    public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
        // Below 19 digits the value is read as a long. From 19 to 31 digits it is read as a
        // decimal string with any trailing '.' stripped. Above 31 the stored string is read and
        // complemented back when it starts with '-'.
        if (len < 19) {
            long lv = rset.getLong(idx);
            if (rset.wasNull()) return null;
            return BigInteger.valueOf(lv);
        }
        String st= rset.getString(idx);
        if (rset.wasNull()) return null;
        if (len > 31) {
            if (st.charAt(0) == '-') {
                return new BigInteger(new String(complementOf(st, len)));
            }
            return new BigInteger(st);
        }
        // For example, "123." parses as 123.
        int stLen = st.length() - 1;
        if (st.charAt(stLen) == '.') return new BigInteger(st.substring(0, stLen));
        return new BigInteger(st);
    }

    /**
     * Builds '-' followed by len digits: leading 9s fill the positions the value's digits leave
     * free, and each digit after the first character is flipped through base. For "-5" with len
     * 32, zeroLength is 31, giving '-', 31 nines, then '4'. Applied to that stored 33-character
     * string, zeroLength is 0 and every digit flips back to "-000...05", which BigInteger parses
     * as -5.
     */
    private final char[] complementOf(String value, int len) {
        int length = value.length();
        int zeroLength = len - (length-1);
        char[] complement = new char[len+1];
        complement[0] = '-';
        int i = 1;
        for (; i <= zeroLength; i++) complement[i] = '9';
        for (; i < zeroLength+length; i++) complement[i] = base[value.charAt(i-zeroLength)];
        return complement;
    }

    /**
     * Rejects any len of zero or less and any len above 32766.
     */
    private void checkLenDec(int len) {
         if (len <= 0) throw new IllegalArgumentException("LENGTH must be larger than zero");
         if (len > 32766) throw new IllegalArgumentException("LENGTH must be smaller than 32766");
    }

    public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
        checkLenDec(len);
        // Length 31 gives DECIMAL(31,0). Length 32 gives VARCHAR(33), where the extra character
        // holds the minus sign.
        if (len < 32)
            buf.append("DECIMAL(").append(len).append(",0)");
        else {
            buf.append("VARCHAR(").append(len+1).append(')');
        }
        return buf;
    }

    public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer,
                                                  char[] chars, int off,
                                                  int lenValue, int len, int dec) {
        // Applies the same zero padding or complement as processLarge, but reads from a character
        // range instead of a String.
        if (len < 32) return buffer.append(chars, off, lenValue);
        buffer.append('\'');
        if (chars[off] != '-') {
            int zeros = len - lenValue;
            char[] zeroString = new char[zeros];
            for (int i = 0; i < zeros; i++) zeroString[i] = '0';
            buffer.append(zeroString, 0, zeros).append(chars, off, lenValue);
        }
        else {
            char[] value = complementOf(new String(chars, off, lenValue), len);
            buffer.append(value, 0, value.length);
        }
        buffer.append('\'');
        return buffer;
    }

}
