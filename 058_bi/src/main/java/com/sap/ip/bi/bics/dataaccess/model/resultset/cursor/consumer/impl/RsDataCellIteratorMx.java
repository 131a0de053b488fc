/*
 * Iterates the data cells of a result set in flat index order from a given start position. The end
 * is fixed at the result set's size when the iterator is built, and next returns null past that
 * end instead of throwing.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Iterator;

public final class RsDataCellIteratorMx implements Iterator<IRsDataCell> {

	private final ResultSetMx rsDataCells;
	private int index;
	private final int initialSize;

	public RsDataCellIteratorMx(ResultSetMx rsDataCells, int startPosition) {
		this.rsDataCells = rsDataCells;
		this.index = startPosition;
		this.initialSize = this.rsDataCells.size();
	}

	public boolean hasNext() {
		return index < initialSize;
	}

	public IRsDataCell next() {
		if (index < initialSize) {
			return rsDataCells.getDataCell(index++);
		} else {
			return null;
		}
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();

	}

}
