/*
 * Overlays inserted columns on an underlying matrix without copying its cells. Until the first
 * insert, reads go to the superclass. The first insert builds a list with one origin entry per
 * underlying column, and each insert splices a new entry into that list, so a column index leads
 * either to an underlying column (through its origin index) or to the cells stored in an inserted
 * entry. The row count is fixed once, by whichever of initMatrix or insert runs first, and
 * inserted columns are padded or cut to that height.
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

public class VirtualMatrixInsertColumns extends VirtualMatrixInsert
{

	/**
	 * Null until the first insert; afterwards it holds one entry per visible column, in display
	 * order.
	 */
	private List<VirtualMatrixInsert.Line> m_columnPointer;

	/**
	 * -2 means the height is not fixed yet.
	 */
	private int m_height                  = -2;
	/**
	 * Placeholder row lines, built only when the underlying matrix reports zero rows after inserts
	 * have already fixed the height.
	 */
	private List<IVirtualLine> m_rowLines;

	@Override
	public IMxGridMatrix.MatrixState initMatrix()
	{
		super.initMatrix();

		int rowCount = super.getRowCount();

		// Example: an insert of 4 cells before init fixes the height at 4. If the underlying
		// matrix then has 0 rows, 4 empty row lines stand in; if it has 3 rows, the mismatch
		// throws.
		if (m_height == -2)
			m_height = rowCount;
		else if (rowCount == 0)
		{
			m_rowLines = new ArrayList<IVirtualLine>();
			for (int i = 0; i < m_height; i++)
				m_rowLines.add(new VirtualLine(LineType.ROW_TUPLE, null));
		}
		else if (rowCount != m_height)
			throw new IllegalStateException("Row count in inserted rows is different to underlying matrix: " + rowCount + "!=" + m_height);
		return IMxGridMatrix.MatrixState.INITIALIZED;
	}

	@Override
	public int getRowCount()
	{
		return m_height;
	}

	@Override
	public int getColumnCount()
	{
		if (m_columnPointer != null) return m_columnPointer.size();
		return super.getColumnCount();
	}

	@Override
	public IMxGridCell getCell(int x, int y)
	{
		// No insert has happened yet, so the column layout is still the underlying one.
		if (m_columnPointer == null) return super.getPivotCell(x, y);

		Line line = m_columnPointer.get(x);
		if (line.m_isOrigin)
		{
			return m_origin.getCell(line.m_originIndex, y);
		}
		return line.m_cells[y];
	}

	@Override
	public IMxGridLine getRow(int y)
	{
		if (m_rowLines == null) return super.getRow(y);
		return m_rowLines.get(y);
	}

	@Override
	public IMxGridLine getColumn(int x)
	{
		if (m_columnPointer == null) return super.getPivotColumn(x);
		VirtualMatrixInsert.Line line = m_columnPointer.get(x);
		if (line.m_isOrigin)
		{
			return m_origin.getColumn(line.m_originIndex);
		}
		return new VirtualLine(LineType.COLUMN_TUPLE, null);
	}

	@Override
	public int add(IPivotCell[] newColumn)
	{
		// Appends after the last column and returns the position of the new column.
		int index = getColumnCount();
		insert(index, newColumn);
		return index;
	}

	@Override
	public void insert(int index, IPivotCell[] newColumn)
	{
		if (m_columnPointer == null)
		{
			m_columnPointer = new ArrayList<VirtualMatrixInsert.Line>();

			int max = m_origin.getColumnCount();
			for (int i = 0; i < max; i++)
			{
				m_columnPointer.add(createOriginLine(i));
			}
		}
		// A null column fixes the height at 0, so every later inserted column holds no cells.
		if (m_height == -2)
			m_height = newColumn == null ? 0 : newColumn.length;
		Line newLine = createNewColumn(newColumn);
		m_columnPointer.add(index, newLine);
	}

	/**
	 * Builds a column of exactly m_height cells: given cells are kept, nulls and missing positions
	 * become empty-text data cells, and extra cells are dropped. With height 3, {a, null} gives
	 * [a, empty, empty].
	 */
	private Line createNewColumn(IPivotCell[] newColumn)
	{
		// add new column in all rows
		VirtualMatrixInsert.Line line = new VirtualMatrixInsert.Line();
		line.m_isOrigin = false;
		List<IPivotCell> cells = new ArrayList<IPivotCell>();
		IPivotCellFactory cellFactory = getCellFactory();

		for (int i = 0; i < m_height; i++)
		{
			IPivotCell currentCell;
			if (newColumn != null && i < newColumn.length && newColumn[i] != null)
			{
				// set cell from parameter
				currentCell = newColumn[i];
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
