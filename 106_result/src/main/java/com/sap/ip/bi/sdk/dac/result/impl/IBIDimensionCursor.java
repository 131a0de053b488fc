/*
 * Adds implementation accessors for the current member, its dimension, and whether the cursor
 * stands on a result position.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import java.sql.SQLException;

/**
 * The dimension cursor as its axis builds it.
 */
public interface IBIDimensionCursor extends com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor, IBIResultSet {

	Object getMember() throws SQLException;

	boolean isResultPosition() throws SQLException;

	Object getDimension() throws SQLException;
}
