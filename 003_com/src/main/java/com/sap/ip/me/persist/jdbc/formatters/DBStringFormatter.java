/*
 * Writes String values as single-quoted SQL literals with each embedded quote doubled, and builds
 * the right-hand side of LIKE predicates for starts-with, contains, plain like, asterisk and
 * upper-case matching. The pattern forms pass the value through getPatternEscapedString so that
 * backslash, underscore and percent match literally, then add their own % wildcards and an
 * ESCAPE'\' clause. Reading back returns the column string or null, and table creation emits
 * VARCHAR of the given length.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBStringFormatter extends DBSqlFormatter {
       public MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            if (obj instanceof String) {
                String str = (String) obj;
                // should we allow empty strings ?
                buf.append('\'').append(getEscapedString(str, "'", "''")).append('\'');
                return buf;
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }

       public MeStringBuffer toSQLValueStartsWith(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            // Null is rejected explicitly here and in contains, while like, asterisk and upper let
            // null fall through to the invalid-type exception. For example, "a_b" becomes
            // 'a\_b%'ESCAPE'\'.
            if (obj == null) throw new IllegalArgumentException("starts with NULL is not allowed");
            if (obj instanceof String) {
                String str = (String) obj;
                return escapeString(buf, getPatternEscapedString(str), "'", "%'ESCAPE'\\'");
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }
     /**
       * contains ...
       */
       public MeStringBuffer toSQLValueContains(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            // Same as starts-with but with a leading % as well, so "ab" becomes '%ab%'ESCAPE'\'
            // and matches ab anywhere.
            if (obj == null) throw new IllegalArgumentException("contains NULL is not allowed");
            if (obj instanceof String) {
                String str = (String) obj;
                return escapeString(buf, getPatternEscapedString(str), "'%", "%'ESCAPE'\\'");
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }

       public MeStringBuffer toSQLValueLike(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            if (obj instanceof String) {
                String str = (String) obj;
                // Only quotes are doubled here and no ESCAPE clause is added, so % and _ in the
                // value act as SQL wildcards; "50%" becomes '50%'.
                return escapeString(buf, getEscapedString(str), "'", "'");
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }

       public MeStringBuffer toSQLValueAsterisk(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            if (obj instanceof String) {
                String str = (String) obj;
                // The * to % replacement runs after pattern escaping, so a % typed by the user
                // stays escaped while each * becomes a live wildcard. For example, "a*_" becomes
                // 'a%\_'ESCAPE'\'.
                return escapeString(buf, replaceChar(getPatternEscapedString(str), '*', '%'), "'", "'ESCAPE'\\'");
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }

       public MeStringBuffer toSQLValueUpper(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
            if (obj instanceof String) {
                String str = (String) obj;
                // The escaped pattern is wrapped in UPPER(...) on the value side, so "ab*" gives
                // UPPER('ab%')ESCAPE'\'.
                buf.append("UPPER('").append(replaceChar(getPatternEscapedString(str), '*', '%')).append("')ESCAPE'\\'");
                return buf;
            }
            throw new IllegalArgumentException("STRING: invalid value type");
       }

       private final MeStringBuffer escapeString(MeStringBuffer buf, String str, String prefix, String postfix) {
            buf.append(prefix);
            buf.append(str);
            buf.append(postfix);
            return buf;
       }

       /**
        * Replaces every occurrence of replace with escape, scanning left to right and resuming
        * after each match, so inserted text is never rescanned. For example, "it's" with ' to ''
        * gives "it''s". When nothing matches, s itself is returned.
        */
       private final String getEscapedString(String s, String replace, String escape) {
            // more performance....
            if (s.indexOf(replace,0) == -1) return s;
            StringBuffer sb = new StringBuffer();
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
         * Backslashes must be doubled first. If _ were escaped first, its new backslash would then
         * be doubled, turning "a_" into a\\_ and leaving the underscore a wildcard.
         */
        private final String getPatternEscapedString(String s) {
             return  getEscapedString (
                        getEscapedString (
                            getEscapedString(
                                getEscapedString(s, "\\", "\\\\"),
                            "_", "\\_")),
                        "%", "\\%");
        }

        private final String getEscapedString(String s) {
                return getEscapedString(s, "'", "''");
        }



      /********************* META *****************************************/
       public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
            // getString already yields null for SQL NULL, and wasNull makes that case explicit.
            String  s  = rset.getString(idx);
            if (rset.wasNull()) return null;
            else return s;
       }
       public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
            return buf.append("VARCHAR(").append(len).append(')');
       }

    /**
     * Wraps obj, typically a column expression, unquoted in UPPER(...). An obj that is not a
     * String fails the cast.
     */
    public MeStringBuffer toSQLUpperCase(MeStringBuffer sb, Object obj) {
        return sb.append("UPPER(").append((String)obj).append(')');
    }
    public MeStringBuffer toSQLValueCharProcessor(MeStringBuffer buffer,
                                                  char[] chars, int off,
                                                  int lenVal, int len, int dec) {
        // A String is built and escaped only when the range holds a quote; otherwise the
        // characters are copied straight between quotes.
        if (checkPos('\'', chars, off, lenVal) > -1) {
            String escaped = getEscapedString(new String(chars,off,lenVal));
            return buffer.append('\'').append(escaped).append('\'');
        }
        return buffer.append('\'').append(chars, off, lenVal).append('\'');
    }
}
