/*
 * Stores booleans in a CHAR(1) column: true is written as 'X' and false as an empty literal.
 * Reading maps "X" to TRUE, any other non-null text to FALSE, and SQL NULL to null.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class IBMDB2eBooleanFormatter extends DBSqlFormatter {
    public final MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException  {
        if (obj instanceof Boolean) {
            buf.append( ((Boolean)obj).booleanValue() ? "'X'" : "''");
            return buf;
        }
        throw new IllegalArgumentException("BOOLEAN: invalid value type");
    }

    public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
        String r  = rset.getString(idx);
        if (rset.wasNull()) return null;
        else return new Boolean(r.equals("X"));
    }
    public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
        return buf.append("CHAR(1)"); // IBMDB2
    }
}
