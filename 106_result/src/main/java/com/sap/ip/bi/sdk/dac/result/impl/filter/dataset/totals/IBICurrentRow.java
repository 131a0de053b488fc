/*
 * Lets dimension cursors read, on each call, the axis and row their axis cursor is on.
 */
package com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals;

/**
 * The position of an axis cursor with totals, shared with its dimension
 * cursors.
 */
public interface IBICurrentRow {

	int getCurrentAxis();

	/** The row (1-based), or -1 before first and -2 after last. */
	int getCurrentRow();
}
