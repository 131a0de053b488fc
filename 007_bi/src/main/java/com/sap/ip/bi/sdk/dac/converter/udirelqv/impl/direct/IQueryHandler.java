package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * This interface describes the operations that a connection with a SQL statement must support to be
 * used during the opening of the relational query view.
 */
public interface IQueryHandler {
	/**
	 * Extracts the meta data of the stored SQL statement.
	 */
	public ResultSetMetaData extractMetadata() throws Exception;

	/**
	 * Returns the rows of the stored SQL statement; implementations may run it again on each call.
	 */
	public ResultSet getResultSet() throws Exception;
}
