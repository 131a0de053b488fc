/*
 * String formatter for DB2e that quotes values with doubled single quotes and builds LIKE patterns
 * with ESCAPE'\'. It uses UCASE for upper-case comparison and sizes VARCHAR columns at three times
 * the character length. Unlike DBStringFormatter, it checks for null in every pattern method,
 * escapes backslashes in plain like, and upper-cases values in Java before building the pattern.
 * The quoting, pattern and char-range paths all share the static getEscapedString.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * string formatter for db2e
 */
public final class IBMDB2eStringFormatter extends DBSqlFormatter {

    public final MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        // Strings without a quote are appended directly, skipping the escape scan; "it's" becomes
        // 'it''s'.
        if (obj instanceof String) {
            String str = (String) obj;
            // should we allow empty strings ?
            if (str.indexOf('\'',0) == -1)
                buf.append('\'').append(str).append('\'');
            else {
                buf.append('\'').append(getEscapedString(str, "'", "''")).append('\'');
            }
            return buf;
        }
        throw new IllegalArgumentException("STRING: invalid value type: " + obj.getClass().getName());
    }

    public MeStringBuffer toSQLValueStartsWith(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        if (obj == null) throw new IllegalArgumentException("starts with NULL is not allowed");
        if (obj instanceof String) {
            String str = (String) obj;
            // "ab" becomes 'ab%'ESCAPE'\', with any backslash, _ and % in the value escaped so
            // they match literally.
            return escapeString(buf, getPatternEscapedString(str), "'", "%'ESCAPE'\\'");
        }
        throw new IllegalArgumentException("STRING: invalid value type");
    }

     /**
       * contains ...
       */
    public MeStringBuffer toSQLValueContains(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
         // "ab" becomes '%ab%'ESCAPE'\'.
         if (obj == null) throw new IllegalArgumentException("contains NULL is not allowed");
         if (obj instanceof String) {
             String str = (String) obj;
             return escapeString(buf, getPatternEscapedString(str), "'%", "%'ESCAPE'\\'");
         }
         throw new IllegalArgumentException("STRING: invalid value type");
    }

    public MeStringBuffer toSQLValueLike(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        if (obj == null) throw new IllegalArgumentException("Like NULL is not allowed");
        if (obj instanceof String) {
            String str = (String) obj;
            // Backslashes are doubled, then quotes, while % and _ stay live wildcards. With the
            // ESCAPE clause a backslash in the value matches itself, so "a\b%" becomes
            // 'a\\b%'ESCAPE'\'.
            return escapeString(buf, getEscapedString(getEscapedString(str, "\\", "\\\\")), "'", "'ESCAPE'\\'");
        }
        throw new IllegalArgumentException("STRING: invalid value type");
    }

    public MeStringBuffer toSQLValueAsterisk(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        if (obj == null) throw new IllegalArgumentException("Like NULL is not allowed");
        if (obj instanceof String) {
            String str = (String) obj;
            // Each * becomes % after escaping, so "a*" gives 'a%'ESCAPE'\' while a literal % in
            // the value stays escaped.
            return escapeString(buf, replaceChar(getPatternEscapedString(str), '*', '%'), "'", "'ESCAPE'\\'");
        }
        throw new IllegalArgumentException("STRING: invalid value type");
    }

    public MeStringBuffer toSQLValueUpper(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
        if (obj == null) throw new IllegalArgumentException("Like NULL is not allowed");
        if (obj instanceof String) {
            // Upper-casing happens in Java with the default locale and changes only the value
            // side; toSQLUpperCase wraps the column side.
            String str = ((String) obj).toUpperCase();
            return escapeString(buf, replaceChar(getPatternEscapedString(str), '*', '%'), "'", "'ESCAPE'\\'");
        }
        throw new IllegalArgumentException("STRING: invalid value type");
    }

    public MeStringBuffer toSQLUpperCase(MeStringBuffer sb, Object obj) {
        // Uses UCASE rather than the UPPER of DBStringFormatter, and obj must be a String.
        return sb.append("UCASE(").append((String)obj).append(')');
    }

    private final MeStringBuffer escapeString(MeStringBuffer buf, String str, String prefix, String postfix) {
        buf.append(prefix);
        buf.append(str);
        buf.append(postfix);
        return buf;
    }

    /**
     * Uses the same replace-all scan as DBStringFormatter, presized for the string plus two
     * characters. When nothing matches, s itself is returned.
     */
    private static final String getEscapedString(String s, String replace, String escape) {
         // more performance....
        if (s.indexOf(replace,0) == -1) return s;
        StringBuffer sb = new StringBuffer(s.length()+2);
        int p_idx = 0;
        while (true) {
            int idx = s.indexOf(replace, p_idx);
            if (idx == -1) {
                    // copy rest of the string ...
                    sb.append(s.substring(p_idx,s.length()));
                    break;
            }
            // append up to the found idx
            sb.append(s.substring(p_idx, idx));
            // append the replacement and increment the index
            sb.append(escape);
            p_idx = idx + replace.length();
        }
        return sb.toString();
    }

    /**
     * Backslash doubling comes first so that the backslashes added for _ and % are not doubled
     * again.
     */
    private final String getPatternEscapedString(String s) {
        return  getEscapedString (
                    getEscapedString (
                        getEscapedString(
                            getEscapedString(s, "\\", "\\\\"),
                        "_", "\\_")),
                    "%", "\\%");
    }

    private static final String getEscapedString(String s) {
            return getEscapedString(s, "'", "''");
    }


  /********************* META *****************************************/
    public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
            // No wasNull check is needed, since getString itself returns null for SQL NULL.
            return rset.getString(idx);
    }

    /**
     * A length of 10 characters gives VARCHAR(30).
     */
    public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
        /* bad misnomer: VARCHAR takes byte length of string and not char length */
        return buf.append("VARCHAR(").append(len*3).append(')'); // IBMDB2
    }

    public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer,
                                                  char[] chars, int off,
                                                  int lenVal, int len, int dec) {
        // Escaping happens only when the character range contains a quote; otherwise the range is
        // copied between quotes without building a String.
        if (checkPos('\'', chars, off, lenVal) > -1) {
            String escaped = getEscapedString(new String(chars,off,lenVal));
            return buffer.append('\'').append(escaped).append('\'');
        }
        return buffer.append('\'').append(chars, off, lenVal).append('\'');
    }
}
