/*
 * Extends the public axis cursor with what its data set needs to build it: dimension cursors are
 * created from column ranges of the axis, and getDataSet leads back to the owner.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;

import java.sql.SQLException;

/**
 * The axis cursor as its data set builds it: it creates its dimension cursors.
 */
public interface IBIAxisCursor extends com.sap.ip.bi.sdk.dac.result.IBIAxisCursor, IBIResultSet {

	/** Adds a dimension cursor over count columns of this axis from column offset (0-based) on. */
	IBIDimensionCursor createDimensionCursor(String name, int offset, int count) throws SQLException;

	IBIDataSet getDataSet();
}
