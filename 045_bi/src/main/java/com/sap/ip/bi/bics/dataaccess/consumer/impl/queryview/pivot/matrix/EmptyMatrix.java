/*
 * Presents a matrix of fixed width and height in which every cell position yields the same reused
 * pivot cell. Each time a cell is requested, that cell is reinitialised with the cell type, style
 * scheme and drag-and-drop object read once from the template cell at construction. Row and column
 * lines are created on first request and cached per index, and the matrix reports no fixed rows or
 * columns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.PivotCellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

/**
 * Represents an empty matrix
 *
 *
 */
public class EmptyMatrix extends VirtualMatrix implements IVirtualMatrix
{
	private final int m_width;
	private final int m_height;
	private final String m_name;
	/**
	 * The single cell instance that getCell hands out for every position; because it is shared, a
	 * caller still holding a cell sees it reset by the next getCell call.
	 */
	private final IPivotCell m_recycleCell;
	private final PivotCellType m_cellType;
	private final GenericSemanticCellStyle m_styleScheme;
	private final Object m_cellDragDropObject;
	private final IVirtualLine[] m_rowLines;
	private final IVirtualLine[] m_columnLines;
	
	/**
	 * p_cell must be non-null, since its type, style scheme and drag-and-drop object are read
	 * here; a negative width or height makes the array allocation throw
	 * NegativeArraySizeException.
	 */
	public EmptyMatrix(final GenericClientType p_clientType,final String p_name,
			final int p_width,final int p_height,final IPivotCell p_cell)
	{
		super("Empty Matrix",p_clientType);
		m_name = p_name;
		m_width = p_width;
		m_height = p_height;
		m_recycleCell = p_cell;
		m_styleScheme = p_cell.getStyleScheme();
		m_cellType = p_cell.getPivotCellType();
		m_cellDragDropObject = p_cell.getDragDropObject();
		m_rowLines = new IVirtualLine[p_height];
		m_columnLines = new IVirtualLine[p_width];
	}

	/**
	 * The coordinates are neither checked nor used: reset clears the shared cell, and the three
	 * values captured in the constructor are then written back on every call.
	 */
	public IMxGridCell getCell(final int p_x,final int p_y)
	{
		m_recycleCell.reset();
		m_recycleCell.setPivotCellType(m_cellType);
		m_recycleCell.setStyleScheme(m_styleScheme);
		m_recycleCell.setDragDropObject(m_cellDragDropObject);
		return m_recycleCell;
	}
	
	public IMxGridLine getColumn(final int p_index)
	{
		// Indexes outside 0..width-1 throw ArrayIndexOutOfBoundsException; index 3 yields a line
		// with type UNDEFINED and id "3", and later calls return that same line.
		if (m_columnLines[p_index] == null)
		{
			m_columnLines[p_index] = new VirtualLine(LineType.UNDEFINED	,""+p_index);  
		}
		return m_columnLines[p_index];
	}

	public IMxGridLine getRow(final int p_index)
	{
		if (m_rowLines[p_index] == null)
		{
			m_rowLines[p_index] = new VirtualLine(LineType.UNDEFINED,""+p_index);
		}
		return m_rowLines[p_index];
	}
	
	public int getFixedColumnsCount()
	{
		return 0;
	}

	public int getFixedRowsCount()
	{
		return 0;
	}
	
	public int getColumnCount()
	{
		return m_width;
	}

	public int getRowCount()
	{
		return m_height;
	}
	
	public String toString()
	{
		return m_name + ": Width=" + m_width + "  Height=" + m_height;
	}
}
