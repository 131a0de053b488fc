/*
 * Formats Short values as unquoted SMALLINT literals and reads them back. The inherited toSQLValue
 * writes NULL for a null value before internalToSQLValue runs, and toValue checks wasNull because
 * getShort reports SQL NULL as 0.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBShortFormatter extends DBSqlFormatter {
    /**
     * Only a Short is accepted, so an Integer or Long is rejected even when small. For example,
     * Short 42 appends 42 with no quotes.
     */
    public final MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException  {
        if (obj instanceof Short) {
            buf.append(((Short)obj).toString());
            return buf;
        }
        throw new IllegalArgumentException("SHORT: invalid value type");
    }

    public final  Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
        short res  = rset.getShort(idx);
        if (rset.wasNull()) return null;
        else return new Short(res);
    }
    public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
        return buf.append("SMALLINT");
    }
}
