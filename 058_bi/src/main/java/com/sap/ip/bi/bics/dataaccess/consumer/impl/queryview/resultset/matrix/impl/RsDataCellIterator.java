/*
 * Walks every cell of a data matrix in linear-index order from a start position, fetching each
 * cell through getDataCellInternal(int). The total is read once at construction, so a later change
 * in the matrix size is not seen; remove is not supported.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;

import java.util.Iterator;

public class RsDataCellIterator implements Iterator<IRsDataCellInternal> {

	private final IRsMatrixData rsDataCells;
	private final int size;
	private int index;

	public RsDataCellIterator(IRsMatrixData rsDataCells, int startPosition) {
		this.rsDataCells = rsDataCells;
		this.index = startPosition;
		this.size = this.rsDataCells.getDataCount();

	}

	public boolean hasNext() {
		return index < this.size;
	}

	public IRsDataCellInternal next() {
		if (index < this.size) {
			return this.rsDataCells.getDataCellInternal(index++);
		}
		return null;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
