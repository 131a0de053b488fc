/*
 * Stores blob handles as plain integer keys: SQL values append the handle's key, reads wrap the
 * stored int in a new DBBlobHandle on the runtime's current blob table, and column definitions use
 * INTEGER.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.persist.jdbc.formatters.DBSqlFormatter;
import com.sap.ip.me.utils.MeStringBuffer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DBBinaryFormatter extends DBSqlFormatter {
	
	public MeStringBuffer internalToSQLValue(MeStringBuffer buf, Object obj, int len, int dec) throws SQLException {
		// Any other value, null included, raises SQLException.
		if (obj instanceof DBBlobHandle) {
			return buf.append(((DBBlobHandle)obj).getKey());
		} else {
			throw new SQLException("DBBinaryFormatter: value is not a BlobHandle");
		}		
	}

	public final Object toValue(ResultSet rset, int idx, int len, int dec) throws SQLException {
		// getInt yields 0 for SQL NULL, so wasNull separates a missing handle from key 0.
		int res =  rset.getInt(idx);
		return rset.wasNull() ? null : new DBBlobHandle(res,((DBPersistenceRuntimeImpl)PersistenceRuntime.getInstance()).getTableManager().getCurrentBlobTable());		
	}

	public final MeStringBuffer toMetaCreate(MeStringBuffer buf, int len, int dec) {
		return buf.append("INTEGER");
	}
}
