/*
 * Extends the public data set contract with what the implementation needs: building an axis cursor
 * over given rows and column metadata, optionally updateable, and exposing its source.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * The data set as its connector builds it: it creates its axis cursors.
 */
public interface IBIDataSet extends com.sap.ip.bi.sdk.dac.result.IBIDataSet, IBIResultSet {

	IBIAxisCursor createAxisCursor(IBIResultSetData row, IBIColumnMetaData[] metaData) throws SQLException;

	IBIAxisCursor createAxisCursor(IBIResultSetData row, IBIColumnMetaData[] metaData, boolean updateable) throws SQLException;

	/** The object the data set was built from. */
	Object getSource() throws SQLException;
}
