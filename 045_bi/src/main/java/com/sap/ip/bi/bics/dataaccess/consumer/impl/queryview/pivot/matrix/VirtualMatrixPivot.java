/*
 * Shows the origin matrix transposed: rows and columns, their counts and their fixed counts are
 * swapped, and cell (x, y) reads origin cell (y, x). For example, an origin of 3 rows by 5 columns
 * appears as 5 rows by 3 columns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

public class VirtualMatrixPivot extends VirtualMatrix 
{

	public VirtualMatrixPivot(IVirtualMatrix origin)
	{
		super("Pivot",origin);
	}


	@Override
	public IMxGridCell getCell(int x, int y)
	{
		// The cast requires every origin cell to be an IPivotCell; each returned cell is flagged
		// as pivoted before it is handed out.
		IPivotCell cell = (IPivotCell)m_origin.getCell(y, x);
		cell.setIsPivoted(true);
		return cell;
	}

	@Override
	public IMxGridLine getColumn(int x)
	{
		return m_origin.getRow(x);
	}

	@Override
	public IMxGridLine getRow(int y)
	{
		return m_origin.getColumn(y);
	}

	@Override
	public int getColumnCount()
	{
		return m_origin.getRowCount();
	}

	@Override
	public int getRowCount()
	{
		return m_origin.getColumnCount();
	}

	public int getFixedColumnsCount()
	{
		return m_origin.getFixedRowsCount();
	}

	public int getFixedRowsCount()
	{
		return m_origin.getFixedColumnsCount();
	}
}
