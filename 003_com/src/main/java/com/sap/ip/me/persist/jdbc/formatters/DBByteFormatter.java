/*
 * Maps Byte values to a SMALLINT column, writing their decimal text and reading back through
 * getByte.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBByteFormatter extends DBSqlFormatter {

    public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
      throws SQLException {
        
        if ( obj instanceof Byte ) {
            buf.append( ((Byte)obj).toString() );
            return buf;
        }
        throw new IllegalArgumentException("BYTE: invalid value type");
    }
    
    
    public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {
        byte res = rset.getByte(idx);
        // getByte yields 0 for SQL NULL, so wasNull separates NULL from a stored zero.
        if ( rset.wasNull() ) return null;
        return new Byte( res );
    }

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		return buf.append("SMALLINT");
	}
}
