/*
 * Abstract base for per-type formatters that turn Java values into SQL literal text on a
 * MeStringBuffer, read column values back from a ResultSet and emit the column type for table
 * creation. toSQLValue writes NULL for a null value and otherwise hands off to the subclass's
 * internalToSQLValue. The pattern variants (starts-with, contains, like, asterisk, upper) all fall
 * back to that plain literal unless a subclass overrides them. Subclasses use the static base
 * table to build nines-complement digit strings.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class DBSqlFormatter {

    protected static final char[] NULL_STR = new char[] {'N','U','L','L'};

    public MeStringBuffer toSQLValue(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        if (obj == null) {
            sb.append(NULL_STR);
            return sb;
        }
        return internalToSQLValue(sb, obj, length, decimal);
    }
    public MeStringBuffer toSQLValueStartsWith(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        return toSQLValue(sb, obj, length, decimal);
    }
    public MeStringBuffer toSQLValueContains(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        return toSQLValue(sb, obj, length, decimal);
    }
    public MeStringBuffer toSQLValueLike(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        return toSQLValue(sb, obj, length, decimal);
    }
    public MeStringBuffer toSQLValueAsterisk(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        return toSQLValue(sb, obj, length, decimal);
    }

    public abstract MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException;

    public abstract Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException;

    public String replaceChar(String str, char toReplace, char replace) {
        return str.replace(toReplace, replace);
    }

    /**
     * Scans the len characters starting at off and returns the absolute array index of the first
     * match, not the offset from off, or -1. For example, off 5 with a match at the third
     * character returns 7. The caller must keep off+len within the array.
     */
    public int checkPos(char toFind, char[] str, int off, int len) {
        int current = 0;
        for(int i = 0; i < len; i++) {
            current = off + i;
            if (str[current] == toFind) return current;
        }
        return -1;
    }

    /**
     * By default obj is appended unchanged, and subclasses wrap it in their upper-case function.
     */
    public MeStringBuffer toSQLUpperCase(MeStringBuffer sb, Object obj) {
        return sb.append(obj);
    }

    public MeStringBuffer toSQLValueUpper(MeStringBuffer sb, Object obj, int length, int decimal) throws SQLException {
        return toSQLValue(sb, obj, length, decimal);
    }

    /**
     * By default the character range is appended raw and len and dec are ignored; subclasses use
     * them for quoting or padding.
     */
    public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer,
                                                  char[] chars, int off,
                                                  int lenValue, int len, int dec) {
        return buffer.append(chars, off, lenValue);
    }

    public abstract MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec);

    // maps each digit character to its nines complement, '.' to itself
    static final char[] base = new char[58];

    static {
        // A size of 58 makes '9' (code 57) the last slot, and any character not set here maps to
        // the zero char.
        DBSqlFormatter.base['.'] = '.';
        DBSqlFormatter.base['0'] = '9';
        DBSqlFormatter.base['1'] = '8';
        DBSqlFormatter.base['2'] = '7';
        DBSqlFormatter.base['3'] = '6';
        DBSqlFormatter.base['4'] = '5';
        DBSqlFormatter.base['5'] = '4';
        DBSqlFormatter.base['6'] = '3';
        DBSqlFormatter.base['7'] = '2';
        DBSqlFormatter.base['8'] = '1';
        DBSqlFormatter.base['9'] = '0';
    }

}
