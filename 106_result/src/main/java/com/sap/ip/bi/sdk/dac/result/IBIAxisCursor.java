package com.sap.ip.bi.sdk.dac.result;

import java.util.List;

/**
 * Cursor over the tuples of one axis of a data set; each row is a tuple, its
 * members are read through the dimension cursors.
 */
public interface IBIAxisCursor extends IBIResultSet {

	/** The dimension cursors of this axis, in the order of the tuple's members. */
	List getDimensionCursor();

	/** The ordinal of this axis in its data set. */
	int getOrdinal();
}
