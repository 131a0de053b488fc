package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.IDataSource;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URLoggingService;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * A query handler which handles JDBC PreparedStatements.
 */

public class PreparedStatementHandler implements IQueryHandler, IDataSource.IVariables {
	private final static URLoggingService traceLocation = URLoggingService.getLocation(PreparedStatementHandler.class);

	/**
	 * Creates a handler for the given prepared statement, which must not be null.
	 */
	public PreparedStatementHandler(PreparedStatement prepStatement) {
		super();
		if (prepStatement == null)
			throw new URIllegalArgumentException("Can't be called with null parameter");
		this.statement = prepStatement;
	}
	/**
	 * This method returns a prepared statement from the passed connection if it detects, that the sql
	 * statement uses variables, otherwise null.
	 */
	public static PreparedStatement createPreparedStatementWithParameters(String sql, IBIConnection conn) {

		PreparedStatement prepStatement = null;

		// Without a '?' the statement cannot take parameters, so nothing is prepared and null is
		// returned. A '?' inside a string literal also passes this check; the parameter count
		// below decides.
		if (sql.indexOf('?') != -1) {

			try {
				// If no native JDBC connection is available, the method returns null just as for
				// SQL without variables.
				Connection jdbcConn = conn.getRelational().getNativeJDBCConnection();

				// Detect whether the sql statement uses variables by setting up a prepared statement
				// and checking its parameter count.
				if (jdbcConn!=null) {
					prepStatement = jdbcConn.prepareStatement(sql);
					
					// A prepared statement with zero parameters is dropped and null returned.
					if (ParameterMetadata14.getParameterCount(prepStatement)==0) 
						prepStatement=null;
				}
			}
			catch (Exception e) {
				traceLocation.catching(e);
				// Failures from preparing or from the reflective metadata calls are traced, then
				// rethrown unchecked.
				throw new URRuntimeException("Error trying to analyze SQL statement " + sql, e);
			}
		}
		return prepStatement;

	}
	/**
	 * Metadata comes from the prepared statement without executing it; JDBC drivers may return
	 * null here.
	 */
	public ResultSetMetaData extractMetadata() throws Exception {
		return statement.getMetaData();
	}
	public ResultSet getResultSet() throws Exception {
		// Executes on every call, so variables must be set beforehand.
		return statement.executeQuery();
	}
	private final PreparedStatement statement;

	public int variableCount() {
		// parameter metadata is accessed via reflection
		return ParameterMetadata14.getParameterCount(statement);
	}

	/**
	 * idx is 1-based as in JDBC. The SQL type is looked up from parameter metadata each time and
	 * is required for setNull.
	 */
	public void variableSet(int idx, Object value) {
		try {
			if (value == null)
				statement.setNull(idx, variableGetType(idx));
			else
				statement.setObject(idx, value, variableGetType(idx));

		} catch (SQLException e) {
			throw new URRuntimeException("Error trying to pass parameter value to JDBC driver", e);
		}

	}
	public int variableGetType(int idx) {
		// parameter metadata is accessed via reflection
		return ParameterMetadata14.getParameterType(statement, idx);
	}

}
