/*
 * Walks a data matrix's cells in flat-index order from a start position up to the total data
 * count, fetching each through getDataCell(int), so a matrix that builds cells on demand builds
 * them as they are visited. The end is fixed at construction; next past the end returns null
 * rather than throwing, and remove is unsupported.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;

import java.util.Iterator;

public class RsDataCellIterator implements Iterator<IRsDataCellInternal>
{
	private final IRsMatrixData m_rsDataCells;
	private int m_index;
	private final int m_size;

	/**
	 * Initializes RsDataCellIterator with the given start position.
	 */
	public RsDataCellIterator(IRsMatrixData rsDataCells, int startPosition)
	{
		m_rsDataCells = rsDataCells;
		m_index = startPosition;
		m_size = m_rsDataCells.getDataCount();
	}

	public boolean hasNext()
	{
		return m_index < m_size;
	}

	public IRsDataCellInternal next()
	{
		if (m_index < m_size)
		{
			return m_rsDataCells.getDataCell(m_index++);
		}
		else
		{
			return null;
		}
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
