/*
 * Walks a rectangular window of a result set's data cells row by row, left to right within each
 * row. The constructor checks the window against the column and row axis sizes. The first next
 * call activates the window on the result set before any cell is read.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Iterator;

public class RsDataCellIteratorWindowMx implements Iterator<IRsDataCell> {

	private final ResultSetMx m_rsDataCells;
	private final int             m_startX;
	private final int             m_startY;
	private final int             m_sizeX;
	private final int             m_sizeY;
	private int                   m_cursorX;
	private int                   m_cursorY;
	private boolean               m_isInitial = true;

	public RsDataCellIteratorWindowMx(final ResultSetMx rsDataCells,
			final int startX, final int startY, final int sizeX, final int sizeY) {
		m_rsDataCells = rsDataCells;
		m_startX = startX;
		m_startY = startY;
		m_sizeX = sizeX;
		m_sizeY = sizeY;
		final int rowCount = m_rsDataCells.getRowsAxis().size();
		final int colCount = m_rsDataCells.getColumnsAxis().size();
		// For example, startX 2 and sizeX 3 need 5 columns, so a 4-column axis throws.
		if (colCount < m_startX + m_sizeX) {
			throw new RuntimeException("DataCell Access Window too large in width: " + colCount + "<" + (m_startX + m_sizeX));
		}
		if (rowCount < m_startY + m_sizeY) {
			throw new RuntimeException("DataCell Access Window too large in height: " + rowCount + "<" + (m_startY + m_sizeY));
		}
	}

	public boolean hasNext() {
		// A window with zero width or height yields no cells at all.
		return (m_cursorY < m_sizeY && m_cursorX < m_sizeX);
	}

	public IRsDataCell next() {
		if (m_isInitial) {
			m_rsDataCells.activateWindow(m_startX, m_startY, m_sizeX, m_sizeY);
			m_isInitial = false;
		}
		final IRsDataCell dataCell = m_rsDataCells.getDataCell((m_startX + m_cursorX++), (m_startY + m_cursorY));
		// After the last column the cursor wraps to column 0 of the next row; for a 2 by 2 window
		// the order relative to the start is (0,0), (1,0), (0,1), (1,1).
		if (m_cursorX >= m_sizeX) {
			m_cursorX = 0;
			++m_cursorY;
		}
		return dataCell;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
