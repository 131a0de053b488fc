/*
 * Runs an SQL string through the connection's relational interface at most once and serves both
 * the metadata and the data from that same cached ResultSet.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * An IQueryHandler which executes an SQL string in the getResultSet method. 
 */
public class SQLStringHandler implements IQueryHandler {
	private final String sql;
	private       ResultSet resultSet;
	private final IBIConnection conn;
	
	public SQLStringHandler(String sql, IBIConnection conn) {
		super();
		this.sql = sql;
		this.conn = conn;
	}

	public ResultSetMetaData extractMetadata() throws Exception {
		return getRelationalResultSet().getMetaData();
	}

	public ResultSet getResultSet() throws Exception {
		return getRelationalResultSet();
	}

	/**
	 * The first call, from either public method, executes the query; later calls return the stored
	 * set without executing again.
	 */
	private ResultSet getRelationalResultSet() throws Exception {
		if (resultSet == null) {
			resultSet = conn.getRelational().getResultSet(sql);
		}
		return resultSet;
	}
}
