package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrixBlockMerge;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class VirtualMatrixBlockMerge extends VirtualMatrix implements IVirtualMatrixBlockMerge
{

	// .. block I .. | .. block II
	// -----------------------------
	// .. block III . | .. block IV
	//
	private int m_width;
	private int m_height;

	private int m_width_block_I_and_III;
	private int m_height_block_I_and_II;

	private IVirtualMatrix m_section_I;
	private IVirtualMatrix m_section_II;
	private IVirtualMatrix m_section_III;
	private IVirtualMatrix m_section_IV;

	/**
	 * Sections parked here take no part in the layout, but initMatrix still initializes them;
	 * initMatrix fills them itself when a set section has no rows or no columns.
	 */
	private IVirtualMatrix m_section_I_hidden;
	private IVirtualMatrix m_section_II_hidden;
	private IVirtualMatrix m_section_III_hidden;
	private IVirtualMatrix m_section_IV_hidden;

	/**
	 * Drag-drop objects given to the blank cell when section II or III has to be replaced by an
	 * empty section; null leaves that blank cell without one.
	 */
	private Object m_dropObjectBlankSection_II;
	private Object m_dropObjectBlankSection_III;

	private static IVirtualLine UNDEFINED_LINE = new VirtualLine(LineType.UNDEFINED, null);

	/**
	 * Stored and returned as the same array reference; nothing in this class reads it.
	 */
	private int[] m_preferredColumnWidths;

	public VirtualMatrixBlockMerge()
	{
	}

	public void setup(GenericClientType client, IPivotCellFactory cellFactory)
	{
		super.setup("Block Merge", client, null);
		setCellFactory(cellFactory);
	}

	@Override
	public IMxGridMatrix.MatrixState initMatrix()
	{
		// The layout is computed only when the matrix was uninitialized before this call, so later
		// calls keep the sizes and replacement sections of the first run.
		IMxGridMatrix.MatrixState oldState = super.initMatrix();
		if (oldState == IMxGridMatrix.MatrixState.UNINITIALIZED)
		{
			int width_I = 0;
			int height_I = 0;
			// A section with zero rows or zero columns is parked as hidden and treated as absent,
			// so it adds nothing to either block size.
			if (m_section_I != null && !hasContent(m_section_I))
			{
				m_section_I_hidden = m_section_I;
				m_section_I = null;
			}
			if (m_section_I != null)
			{
				width_I = m_section_I.getColumnCount();
				height_I = m_section_I.getRowCount();
			}

			int width_II = 0;
			int height_II = 0;
			if (m_section_II != null && !hasContent(m_section_II))
			{
				m_section_II_hidden = m_section_II;
				m_section_II = null;
			}
			if (m_section_II != null)
			{
				width_II = m_section_II.getColumnCount();
				height_II = m_section_II.getRowCount();
			}

			int width_III = 0;
			int height_III = 0;
			if (m_section_III != null && !hasContent(m_section_III))
			{
				m_section_III_hidden = m_section_III;
				m_section_III = null;
			}
			if (m_section_III != null)
			{
				width_III = m_section_III.getColumnCount();
				height_III = m_section_III.getRowCount();
			}

			int width_IV = 0;
			int height_IV = 0;
			if (m_section_IV != null && !hasContent(m_section_IV))
			{
				m_section_IV_hidden = m_section_IV;
				m_section_IV = null;
			}
			if (m_section_IV != null)
			{
				width_IV = m_section_IV.getColumnCount();
				height_IV = m_section_IV.getRowCount();
			}

			m_width_block_I_and_III = max(width_I, width_III);
			m_height_block_I_and_II = max(height_I, height_II);

			int width_block_II_and_IV = max(width_II, width_IV);
			int height_block_III_and_IV = max(height_III, height_IV);

			// Every absent slot gets a blank section of its block's size, so the later lookups
			// never meet null; in the example, IV becomes a 5 by 10 empty section and the whole
			// matrix is 7 by 13.
			if (m_section_I == null)
			{
				m_section_I = createEmptySection(getMatrixClient(), 1, m_width_block_I_and_III, m_height_block_I_and_II, null);
			}
			if (m_section_II == null)
			{
				m_section_II = createEmptySection(getMatrixClient(), 2, width_block_II_and_IV, m_height_block_I_and_II, m_dropObjectBlankSection_II);
			}
			if (m_section_III == null)
			{
				m_section_III = createEmptySection(getMatrixClient(), 3, m_width_block_I_and_III, height_block_III_and_IV, m_dropObjectBlankSection_III);
			}
			if (m_section_IV == null)
			{
				m_section_IV = createEmptySection(getMatrixClient(), 4, width_block_II_and_IV, height_block_III_and_IV, null /*no drop object*/);
			}

			m_width = m_width_block_I_and_III + width_block_II_and_IV;
			m_height = m_height_block_I_and_II + height_block_III_and_IV;
		}

		// Sections, hidden ones included, are initialized on every call, not only the first.
		m_section_I.initMatrix();
		if (m_section_I_hidden != null)
		{
			m_section_I_hidden.initMatrix();
		}

		m_section_II.initMatrix();
		if (m_section_II_hidden != null)
		{
			m_section_II_hidden.initMatrix();
		}

		m_section_III.initMatrix();
		if (m_section_III_hidden != null)
		{
			m_section_III_hidden.initMatrix();
		}

		m_section_IV.initMatrix();
		if (m_section_IV_hidden != null)
		{
			m_section_IV_hidden.initMatrix();
		}

		return oldState;
	}

	/**
	 * Example with a top-left block 2 wide and 3 high: (4, 1) maps to section II at (2, 1), and
	 * (4, 5) maps to section IV at (2, 2).
	 */
	private IPivotCell createVirtualCell(int x, int y)
	{
		if (y < m_height_block_I_and_II)
		{
			if (x < m_width_block_I_and_III)
			{
				return m_section_I.getPivotCell(x, y);
			}
			else
			{
				int xCorrected = x - m_width_block_I_and_III;
				return m_section_II.getPivotCell(xCorrected, y);
			}
		}
		else
		{
			int yCorrected = y - m_height_block_I_and_II;
			if (x < m_width_block_I_and_III)
			{
				return m_section_III.getPivotCell(x, yCorrected);
			}
			else
			{
				int xCorrected = x - m_width_block_I_and_III;
				return m_section_IV.getPivotCell(xCorrected, yCorrected);
			}
		}
	}

	/**
	 * Tries the left section of the band first and falls back to the right one. Rows in the top
	 * band are flagged not selectable and rows below it selectable, on the line object the section
	 * returned. A row that neither section supplies raises IllegalStateException.
	 */
	private IVirtualLine createRowInfo(int absoluteY)
	{
		IVirtualLine row = null;
		if (absoluteY < m_height_block_I_and_II)
		{
			row = m_section_I.getPivotRow(absoluteY);
			if (row == null)
			{
				row = m_section_II.getPivotRow(absoluteY);
			}
			if (row != null)
			{
				row.setIsSelectable(false);
			}
		}
		else
		{
			int relativeY = absoluteY - m_height_block_I_and_II;
			row = m_section_III.getPivotRow(relativeY);
			if (row == null)
			{
				row = m_section_IV.getPivotRow(relativeY);
			}
			if (row != null)
			{
				row.setIsSelectable(true);
			}
		}

		if (row != null)
		{
			return row;
		}
		else
		{
			throw new IllegalStateException("Assertion: Row is missing");
		}
	}

	private IVirtualLine createColumnInfo(int absoluteX)
	{
		IVirtualLine col = null;
		if (absoluteX < m_width_block_I_and_III)
		{
			col = m_section_I.getPivotColumn(absoluteX);
			if (col == null)
			{
				col = m_section_III.getPivotColumn(absoluteX);
			}
			if (col != null)
			{
				col.setIsSelectable(false);
			}
		}
		else
		{
			int relativeX = absoluteX - m_width_block_I_and_III;
			col = m_section_II.getPivotColumn(relativeX);
			if (col == null)
			{
				col = m_section_IV.getPivotColumn(relativeX);
			}
			if (col != null)
			{
				col.setIsSelectable(true);
			}
		}

		if (col != null)
		{
			return col;
		}
		else
		{
			throw new IllegalStateException("Assertion: Column is missing");
		}
	}

	/**
	 * The section number picks the kind of blank cell: 1 gives a title cell, 2 and 3 give header
	 * cells, and any other number gives a data cell. The one created cell gets the drop object,
	 * which may be null, and is passed to the EmptyMatrix together with the size.
	 */
	private IVirtualMatrix createEmptySection(GenericClientType client, int section, int width, int height, Object drop)
	{
		IPivotCell cell;
		if (section == 1)
		{
			cell = getCellFactory().createTitleCell();
		}
		else if (section == 2 || section == 3)
		{
			cell = getCellFactory().createHeaderCell();
		}
		else // section == 4
		{
			cell = getCellFactory().createDataCell();
		}

		cell.setDragDropObject(drop);

		EmptyMatrix emptyMatrix = new EmptyMatrix(client, "Empty Section " + section, width, height, cell);
		return emptyMatrix;
	}

	@Override
	public IMxGridCell getCell(int x, int y)
	{
		return createVirtualCell(x, y);
	}

	@Override
	public int getColumnCount()
	{
		return m_width;
	}

	@Override
	public int getRowCount()
	{
		return m_height;
	}

	public int getFixedColumnsCount()
	{
		return m_width_block_I_and_III;
	}

	public int getFixedRowsCount()
	{
		return m_height_block_I_and_II;
	}

	public int[] getPreferredColumnWidths()
	{
		return m_preferredColumnWidths;
	}

	public void setPreferredColumnWidths(int[] columnWidths)
	{
		m_preferredColumnWidths = columnWidths;
	}

	public void setSection_I(IVirtualMatrix section)
	{
		m_section_I = section;
	}

	public void setSection_II(IVirtualMatrix section)
	{
		m_section_II = section;
	}

	public void setSection_II_hidden(IVirtualMatrix section)
	{
		m_section_II_hidden = section;
	}

	public void setSection_III(IVirtualMatrix section)
	{
		m_section_III = section;
	}

	public void setSection_III_hidden(IVirtualMatrix section)
	{
		m_section_III_hidden = section;
	}

	public void setSection_IV(IVirtualMatrix section)
	{
		m_section_IV = section;
	}

	public void setDropObjectForBlankSectionII(Object dropObject)
	{
		m_dropObjectBlankSection_II = dropObject;
	}

	public void setDropObjectForBlankSectionIII(Object dropObject)
	{
		m_dropObjectBlankSection_III = dropObject;
	}

	private static int max(int left, int right)
	{
		if (left > right)
		{
			return left;
		}
		else
		{
			return right;
		}
	}

	@Override
	public IMxGridLine getColumn(int x)
	{
		return createColumnInfo(x);
	}

	@Override
	public IMxGridLine getRow(int y)
	{
		return createRowInfo(y);
	}

	/**
	 * A null matrix, or one with no columns or no rows, counts as having no content.
	 */
	private static boolean hasContent(IVirtualMatrix matrix)
	{
		return matrix != null && matrix.getColumnCount() > 0 && matrix.getRowCount() > 0;
	}

	@Override
	public String toString()
	{
		// Before initialization the sizes are not set, so only the state name is returned; after
		// it, a size header is followed by every cell, row by row.
		if (this.getMatrixState() != IMxGridMatrix.MatrixState.UNINITIALIZED)
		{
			BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(VirtualMatrixBlockMerge.class);
			int w = getColumnCount();
			int h = getRowCount();

			buffer.append("w: ");
			buffer.append(w);
			buffer.append("  h: ");
			buffer.append(h);
			buffer.append("\n");

			for (int y = 0; y < h; y++)
			{
				for (int x = 0; x < w; x++)
				{
					IPivotCell cell = getPivotCell(x, y);
					buffer.append("[");
					buffer.append(cell.toString());
					buffer.append("] ");
				}
				buffer.append("\r\n");
			}
			return buffer.resolveAndRelease();
		}
		else
		{
			return this.getMatrixState().getName();
		}
	}
}
