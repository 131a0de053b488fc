package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * Data area when neither axis is filled: a single 1x1 matrix holding the first data cell.
 */
public class Section_IV_Collapsed extends Section_IV 
{

	protected IPivotCell[][] m_dataMatrix;
	
	
	
	
	/**
	 * @param rowInfo
	 *            Defines how values of the row dimension are merged
	 * @param columnInfo
	 *            Defines how values of the column dimension are merged
	 * @param rs
	 *            The resultset which defines the actual data cells
	 * @param hasDocuments
	 *            If a cell has documents a symbol is displayed in the cell
	 */

	public Section_IV_Collapsed(	GenericClientType client,
									IApplication app,
									ISection_II_III rowInfo,
									ISection_II_III columnInfo,
									IResultSet rs,
									boolean hasDocuments,
									IPivotCellFactory cellFactory)
	{
		super(client, app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
		// Index 0 exists because create only builds this section when the result set has data
		// cells.
		IRsDataCell rsCell = m_resultSet.getDataCell(0);
		// The sub-index is -1, the unit is shown and the cell is not a total.
		m_recycleDataCell.set(m_application,rsCell, CellType.PV_DATACELL, 0, -1, true, false, m_hasDocuments);
		m_columnCount = 1;
		m_rowCount = 1;
		m_dataMatrix = new IPivotCell[m_rowCount][m_columnCount];
		// The recycled cell itself is stored, so any later set on m_recycleDataCell changes this
		// matrix's only cell.
		m_dataMatrix[0][0] = m_recycleDataCell;
	}

	@Override
	public String toString()
	{
		final BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(Section_IV_Collapsed.class);
		if (m_dataMatrix != null)
		{
			// Each matrix row is written as one text line between "=>" and "<=".
			for (final IPivotCell[] currentLine : m_dataMatrix)
			{
				buffer.append("=>");
				for (final IPivotCell currentCell : currentLine)
				{
					buffer.append("[").append(currentCell.toString()).append("]");
				}
				buffer.append("<=\r\n");
			}
		}
		return buffer.resolveAndRelease();
	}


	@Override
	public IMxGridCell getCell(int x, int y)
	{
		// y selects the row and x the column, matching m_dataMatrix[row][column].
		return m_dataMatrix[y][x];
	}

}
