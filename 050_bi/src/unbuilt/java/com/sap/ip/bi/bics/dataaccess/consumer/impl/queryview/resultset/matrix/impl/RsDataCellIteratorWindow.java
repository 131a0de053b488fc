/*
 * Walks a rectangular window of a data matrix row by row, left to right, returning each cell
 * through getDataCell(x, y). The constructor rejects a window extending past the matrix's column
 * or row count, and remove is unsupported.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;

import java.util.Iterator;

public class RsDataCellIteratorWindow implements Iterator<IRsDataCellInternal>
{
	private final IRsMatrixData m_rsDataCells;

	private final int m_startX;
	private final int m_startY;
	private final int m_sizeX;
	private final int m_sizeY;

	// current position within the window, i.e. these variables range between 0 and the window size -1 (both, x and y).
	private int m_cursorX;
	private int m_cursorY;

	public RsDataCellIteratorWindow(IRsMatrixData rsDataCells, int startX, int startY, int sizeX, int sizeY)
	{
		m_rsDataCells = rsDataCells;

		m_startX = startX;
		m_startY = startY;
		m_sizeX = sizeX;
		m_sizeY = sizeY;

		int rowCount = m_rsDataCells.getDataCountRow();
		int colCount = m_rsDataCells.getDataCountColumn();

		// E.g. with 5 columns, startX 3 and width 3 ends at 6 and throws; width 2 ends exactly at
		// 5 and passes.
		if (colCount < m_startX + m_sizeX)
		{
			throw new RuntimeException("DataCell Access Window too large in width: " + colCount + "<" + (m_startX + m_sizeX));
		}
		if (rowCount < m_startY + m_sizeY)
		{
			throw new RuntimeException("DataCell Access Window too large in height: " + rowCount + "<" + (m_startY + m_sizeY));
		}
	}

	public boolean hasNext()
	{
		// Testing the X cursor too makes a zero-width window empty, since the Y cursor alone would
		// stay below the height.
		return m_cursorY < m_sizeY && m_cursorX < m_sizeX;
	}

	public IRsDataCellInternal next()
	{
		IRsDataCellInternal dataCell = m_rsDataCells.getDataCell(m_startX + m_cursorX++, m_startY + m_cursorY);

		// check if cursor needs to wrap around to the next line
		if (m_cursorX >= m_sizeX)
		{
			m_cursorX = 0;
			m_cursorY++;
		}

		return dataCell;
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
