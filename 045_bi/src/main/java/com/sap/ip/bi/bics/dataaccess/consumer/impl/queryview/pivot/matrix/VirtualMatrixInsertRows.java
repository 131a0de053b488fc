/*
 * Overlays inserted rows on an underlying matrix without copying its cells. Before the first
 * insert, reads go to the superclass. The first insert fills a row list with one origin entry per
 * underlying row, and each insert splices in an entry that holds its own cells, so a row index
 * leads either back to an underlying row or to stored cells. The column count is fixed by the
 * first initMatrix or non-null insert, and inserted rows are padded or cut to that width.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;

import java.util.ArrayList;
import java.util.List;

public class VirtualMatrixInsertRows extends VirtualMatrixInsert
{

	/**
	 * Null until the first insert; afterwards it holds one entry per visible row, in display
	 * order.
	 */
	private List<VirtualMatrixInsert.Line> m_rowPointer;

	/**
	 * -2 means the width is not fixed yet.
	 */
	private int m_width                     = -2;
	/**
	 * Placeholder column lines, created only when the underlying matrix has zero columns but
	 * inserts already set the width.
	 */
	private List<IVirtualLine>             m_columnLines;

	@Override
	public IMxGridMatrix.MatrixState initMatrix()
	{
		super.initMatrix();
		int colCount = super.getColumnCount();
		// Example: inserting a 5-cell row before init sets the width to 5. An underlying matrix
		// with 0 columns then gets 5 empty column lines; one with 4 columns throws.
		if (m_width == -2)
			m_width = colCount;
		else if (colCount == 0)
		{
			m_columnLines = new ArrayList<IVirtualLine>();
			for (int i = 0; i < m_width; i++)
				m_columnLines.add(new VirtualLine(LineType.COLUMN_TUPLE, null));
		}
		else if (colCount != m_width)
			throw new IllegalStateException("Column count in inserted rows is different to underlying matrix: "
											+ colCount + "!=" + m_width);
		return IMxGridMatrix.MatrixState.INITIALIZED;
	}

	@Override
	public int getColumnCount()
	{
		return m_width;
	}

	@Override
	public int getRowCount()
	{
		if (m_rowPointer != null) return m_rowPointer.size();
		return super.getRowCount();
	}

	@Override
	public IMxGridCell getCell(int x, int y)
	{
		if (m_rowPointer == null) return super.getPivotCell(x, y);

		Line line = m_rowPointer.get(y);
		if (line.m_isOrigin)
		{
			return m_origin.getCell(x, line.m_originIndex);
		}
		return line.m_cells[x];
	}

	@Override
	public IMxGridLine getRow(int y)
	{
		if (m_rowPointer == null) return super.getPivotRow(y);
		Line line = m_rowPointer.get(y);
		if (line.m_isOrigin)
		{
			return m_origin.getRow(line.m_originIndex);
		}
		return new VirtualLine(LineType.ROW_TUPLE, null);
	}

	@Override
	public IMxGridLine getColumn(int x)
	{
		if (m_columnLines == null) return super.getColumn(x);
		return m_columnLines.get(x);
	}
	
	@Override
	public int add(IPivotCell[] newRow)
	{
		// The new row goes after the last row, and its index is returned.
		int index = getRowCount();
		insert(index, newRow);
		return index;
	}

	@Override
	public void insert(int index, IPivotCell[] newRow)
	{
		if (m_rowPointer == null)
		{
			m_rowPointer = new ArrayList<VirtualMatrixInsert.Line>();

			int max = m_origin.getRowCount();
			for (int i = 0; i < max; i++)
			{
				m_rowPointer.add(createOriginLine(i));
			}
		}
		// Unlike the column variant, a null row leaves the width unset; createNewRow then runs no
		// loop passes, since the bound is -2, and stores a row with no cells.
		if (m_width == -2 && newRow != null)
			m_width = newRow.length;
		Line newLine = createNewRow(newRow);
		m_rowPointer.add(index, newLine);
	}
	
	/**
	 * Produces m_width cells: supplied non-null cells are used, gaps and nulls get empty-text data
	 * cells, and surplus cells are ignored. With width 2, {null, b, c} gives [empty, b].
	 */
	private Line createNewRow(IPivotCell[] newRow)
	{
		// add new row
		VirtualMatrixInsert.Line line = new VirtualMatrixInsert.Line();
		line.m_isOrigin = false;
		List<IPivotCell> cells = new ArrayList<IPivotCell>();
		IPivotCellFactory cellFactory = getCellFactory();

		for (int i = 0; i < m_width; i++)
		{
			IPivotCell currentCell;
			if (newRow != null && i < newRow.length && newRow[i] != null)
			{
				// set cell from parameter
				currentCell = newRow[i];
			}
			else
			{
				// for unspecified fields add an empty cell
				IPivotCell simpleTextCell = cellFactory.createDataCell();
				simpleTextCell.setText("");
				currentCell = simpleTextCell;
			}
			cells.add(currentCell);
		}
		line.m_cells = cells.toArray(new IPivotCell[0]);
		return line;
	}
	
}
