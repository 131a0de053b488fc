/*
 * Iterates the data cells of a result set by flat index, from the start position up to a size read
 * once in the constructor, so cells added later are not reached.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Iterator;

public final class RsDataCellIteratorMx implements Iterator<IRsDataCell> {

	private final ResultSetMx m_rsDataCells;
	private int                   m_index;
	private final int             m_size;

	public RsDataCellIteratorMx(final ResultSetMx rsDataCells,
			final int startPosition) {
		m_rsDataCells = rsDataCells;
		m_index = startPosition;
		m_size = m_rsDataCells.size();
	}

	public boolean hasNext() {
		return (m_index < m_size);
	}

	/**
	 * Past the end it returns null instead of throwing.
	 */
	public IRsDataCell next() {
		if (m_index < m_size) {
			return m_rsDataCells.getDataCell(m_index++);
		} else {
			return null;
		}
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
}
