package com.sap.ip.bi.sdk.dac.result;

import java.sql.SQLException;
import java.util.List;

/**
 * An OLAP result (cell set): the cells are the rows of this result set, the
 * axes are reached through their axis cursors.
 */
public interface IBIDataSet extends IBIResultSet {

	/** All axis cursors, in axis order. */
	List getAxisCursor() throws SQLException;

	/** The axis cursor of the given axis (0 = columns, 1 = rows, ...). */
	IBIAxisCursor getAxisCursor(int axisOrdinal) throws SQLException;

	/** Moves all cursors of the data set to the positions of their axes. */
	void synchronize() throws SQLException;
}
