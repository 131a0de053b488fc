/*
 * Iterates a rectangular part of a data matrix row by row, left to right. At construction it
 * checks that the window ends within the matrix's column and row counts.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;

public class RsDataCellIteratorWindow implements Iterator<IRsDataCellInternal> {

	private final IRsMatrixData rsDataCells;
	private int cursorX;
	private int cursorY;
	private final int startX;
	private final int startY;
	private final int sizeX;
	private final int sizeY;

	public RsDataCellIteratorWindow(IRsMatrixData rsDataCells, int startx, int starty, int width, int height) {
		this.rsDataCells = rsDataCells;
		this.startX = startx;
		this.startY = starty;
		this.sizeX = width;
		this.sizeY = height;
		int max0 = this.rsDataCells.getDataCountRow();
		int max1 = this.rsDataCells.getDataCountColumn();
		// max1 is the column count and max0 the row count, and a window whose end passes either
		// throws BicsBaseRuntimeException; e.g. 5 columns with startx 3 and width 3 fails, since 6
		// > 5.
		if (max1 < this.startX + this.sizeX) {
			throw new BicsBaseRuntimeException("InvalidDataCellWindow", new Object[] { max1, this.startX + this.sizeX });
		}
		if (max0 < this.startY + this.sizeY) {
			throw new BicsBaseRuntimeException("InvalidDataCellWindowHeight", new Object[] { max0, this.startY + this.sizeY });
		}

	}

	public boolean hasNext() {
		// Both cursors begin at 0, so a zero width or height yields no cells.
		return (cursorY < sizeY) && (cursorX < sizeX);
	}

	public IRsDataCellInternal next() {
		// Start (1,3), width 2, height 2 visits (1,3), (2,3), (1,4), (2,4); cursorX returns to 0
		// and cursorY advances after each full row.
		IRsDataCellInternal dataCell = this.rsDataCells.getDataCellInternal(this.startX + cursorX++, this.startY + cursorY);
		if (cursorX >= sizeX) {
			cursorX = 0;
			cursorY++;
		}
		return dataCell;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
