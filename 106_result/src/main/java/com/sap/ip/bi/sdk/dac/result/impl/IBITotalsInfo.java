/*
 * Maps each axis's rows, with totals rows counted or left out, to their original indexes, and
 * hands out a positioned data set for a totals cell.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * Where the totals rows of a data set's axes are: for each axis, which rows
 * are totals and which original row a row stands for.
 */
public interface IBITotalsInfo {

	boolean isTotalRow(int axis, int row);

	int getOriginalIndex(int axis, int row);

	int getRowCount(int axis, boolean withTotals);

	/** The totals data set of the cell of a totals row or column (1-based, totals counted), positioned on it. */
	com.sap.ip.bi.sdk.dac.result.IBIDataSet getCellInfo(int column, int row);
}
