/*
 * Maps Boolean values to a BOOLEAN column, writing the text "true" or "false" and reading back
 * through getBoolean.
 */
package com.sap.ip.me.persist.jdbc.formatters;

import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBBooleanFormatter extends DBSqlFormatter {

    public final MeStringBuffer internalToSQLValue( MeStringBuffer buf, Object obj, int len, int dec)
      throws SQLException {
        
        if ( obj instanceof Boolean ) {
            buf.append( String.valueOf( ((Boolean)obj).booleanValue() ) );
            return buf;
        }
        throw new IllegalArgumentException("BOOLEAN: invalid value type");
    }
    
    
    public final Object toValue( ResultSet rset, int idx, int len, int dec)
      throws SQLException {
        boolean res = rset.getBoolean(idx);
        // getBoolean yields false for SQL NULL, so wasNull is needed to return null instead.
        if ( rset.wasNull() ) return null;
        return new Boolean( res );
    }

	public final MeStringBuffer toMetaCreate( MeStringBuffer buf, int len, int dec ) {
		return buf.append("BOOLEAN");
	}
}
