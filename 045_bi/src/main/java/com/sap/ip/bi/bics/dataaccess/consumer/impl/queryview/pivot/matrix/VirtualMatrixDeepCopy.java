/*
 * Wraps the inherited cell lookup with a cache of deep copies, one per position, so repeated reads
 * of a position return the same copy; initMatrix must run first because it sizes the cache from
 * the row and column counts.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;

/**
 * Buffers a deep copy of each origin cell, created on first access.
 */
public class VirtualMatrixDeepCopy extends VirtualMatrix
{
	private IMxGridCell[] m_allCells;
	private int m_rows;
	private int m_cols;
	private int m_total;

	public VirtualMatrixDeepCopy()
	{}

	@Override
	public IMxGridMatrix.MatrixState initMatrix()
	{

		IMxGridMatrix.MatrixState state = super.initMatrix();
		m_rows = getRowCount();
		m_cols = getColumnCount();
		m_total = m_rows * m_cols;
		m_allCells = new IMxGridCell[m_total];
		return state;
	}

	@Override
	public IMxGridCell getCell(int x, int y)
	{
		// Row-major index: in a matrix with 4 columns, (1, 2) is slot 9.
		int pos = y * m_cols + x;
		IMxGridCell iMxGridCell = m_allCells[pos];
		if (iMxGridCell == null)
		{
			iMxGridCell = super.getCell(x, y);
			IMxGridCell deepCopy = iMxGridCell.deepCopy();
			m_allCells[pos] = deepCopy;
			iMxGridCell = deepCopy;
		}
		return iMxGridCell;
	}
}
