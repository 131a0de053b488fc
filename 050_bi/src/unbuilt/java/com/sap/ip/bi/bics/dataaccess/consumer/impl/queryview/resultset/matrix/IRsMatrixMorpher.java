package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;

/**
 * Mutating operations on a full matrix: inserting, shifting and removing row or column slots, and
 * replacing cells or tuples.
 */
public interface IRsMatrixMorpher extends IRsMatrixFull
{
	void insertSlots(Axis axis, int index, int pasteSize);
	
	void insertSlotsRows(int index, int pasteSize);
	
	void insertSlotsColumns(int index, int pasteSize);
	
	/**
	 * Positive shift means "down"/"right" Negative shift means "up"/"left"
	 */
	void applyShift(Axis axis, int[] shift);

	/**
	 * Positive shift means "down" Negative shift means "up"
	 */
	void applyShiftRows(int[] shift);

	/**
	 * Positive shift means "right" Negative shift means "left"
	 */
	void applyShiftColumns(int[] shift);
	
	void removeRows(int sourceIndex, int deleteCount);
	
	void removeColumns(int sourceIndex, int deleteCount);

	/**
	 * The column comes first, then the row, matching getDataCell(x, y).
	 */
	void setDataCell(int col, int row, IRsDataCellInternal dataCell);

	void setTuple(Axis axis, int index, RsAxisTuple axisTuple);

	void setTupleRows(int index, RsAxisTuple axisTuple);

	void setTupleColumns(int index, RsAxisTuple axisTuple);
}
