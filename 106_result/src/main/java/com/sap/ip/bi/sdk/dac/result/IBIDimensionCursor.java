/*
 * Each dimension cursor has a name, points back to its axis cursor, and hands out one attribute
 * cursor for each attribute.
 */
package com.sap.ip.bi.sdk.dac.result;

import java.sql.SQLException;
import java.util.List;

/**
 * The columns of one dimension of an axis cursor; it moves with its axis.
 */
public interface IBIDimensionCursor extends IBIResultSet {

	String getName();

	IBIAxisCursor getAxisCursor();

	/** One cursor for each attribute of the dimension's members. */
	List getDimensionAttributeCursor() throws SQLException;

	/** Whether the cursor stands on a result (totals) position. */
	boolean isResultPosition() throws SQLException;
}
