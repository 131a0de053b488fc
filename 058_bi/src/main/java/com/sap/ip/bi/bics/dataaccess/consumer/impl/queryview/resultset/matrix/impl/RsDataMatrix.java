/*
 * Provides the derived parts of a data matrix, built on the subclass's column and row counts and
 * its getDataCellInternal(x, y). These are row-major linear indexing, the total count and both
 * iterators.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;

import java.util.Iterator;

public abstract class RsDataMatrix implements IRsMatrixData {

	@Override
	public final int getIndex(int column, int row) {
		// Row-major: with 3 columns, cell (1, 2) has index 1 + 2*3 = 7.
		return column + (row * getDataCountColumn());
	}

	@Override
	public final IRsDataCellInternal getDataCellInternal(int index) {
		int columnCount = this.getDataCountColumn();
		// Inverse of getIndex: with 3 columns, index 7 gives x = 1 and y = 2; a column count of
		// zero makes the modulo throw ArithmeticException.
		int x = index % columnCount;
		int y = index / columnCount;
		return this.getDataCellInternal(x, y);
	}

	@Override
	public final Iterator<IRsDataCellInternal> getDataCellsIterator() {
		return new RsDataCellIterator(this, 0);
	}

	@Override
	public final Iterator<IRsDataCellInternal> getDataCellsIterator(int startx, int starty, int width, int height) {
		return new RsDataCellIteratorWindow(this, startx, starty, width, height);
	}

	@Override
	public final int getDataCount() {
		int dataCount = getDataCountColumn() * getDataCountRow();
		return dataCount;
	}

	@Override
	public final int getDataCount(Axis axis) {
		// Any axis other than COLUMNS gets the row count.
		if (axis == Axis.COLUMNS) {
			return getDataCountColumn();
		}
		return getDataCountRow();
	}

}
