package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.ISection_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * Data area of the pivot table. Subclasses fill m_rowCount, m_columnCount and the cells according
 * to which axes carry tuples.
 */
public abstract class Section_IV extends VirtualMatrix implements ISection_IV
{

	protected ISection_II_III   m_rowInfo;
	protected ISection_II_III   m_columnInfo;
	protected IResultSet        m_resultSet;
	protected boolean           m_hasDocuments;
	protected IApplication          m_application;
	protected IDataPivotCell m_recycleDataCell;

	protected int               m_columnCount;
	protected int               m_rowCount;

	/**
	 * @param rowInfo
	 *            Defines how values of the row dimension are merged
	 * @param columnInfo
	 *            Defines how values of the column dimension are merged
	 * @param rs
	 *            The resultset which defines the actual data cells
	 * @param hasDocuments
	 *            If a cell has documents a symbol is displayed in the cell
	 * @return the section implementation matching the filled axes
	 */
	public static Section_IV create(GenericClientType client,IApplication app, ISection_II_III rowInfo, ISection_II_III columnInfo, IResultSet rs, boolean hasDocuments, IPivotCellFactory cellFactory)
	{

		// With no data cells, the NewLines section is used whatever the axes hold. Otherwise the
		// choice depends on which axis momentum is filled.
		if (rs.getAvailableDataCellCount() > 0)
		{

			if (columnInfo.getMomentum().isFilled() && rowInfo.getMomentum().isFilled())
			{
				return new Section_IV_Full(client,app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
			}
			else if (columnInfo.getMomentum().isFilled())
			{
				return new Section_IV_ColumnsOnly(client,app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
			}
			else if (rowInfo.getMomentum().isFilled())
			{
				return new Section_IV_RowsOnly(client,app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
			}
			else
			{
				return new Section_IV_Collapsed(client,app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
			}

		}
		else
		{
			return new Section_IV_NewLines(client,app, rowInfo, columnInfo, rs, hasDocuments, cellFactory);
		}

	}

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
	public Section_IV(	GenericClientType client,IApplication app,
						ISection_II_III rowInfo,
						ISection_II_III columnInfo,
						IResultSet rs,
						boolean hasDocuments,
						IPivotCellFactory cellFactory)
	{
		super("Section IV" , client);
		setCellFactory(cellFactory);

		m_application = app;
		m_columnInfo = columnInfo;
		m_rowInfo = rowInfo;
		m_resultSet = rs;
		m_hasDocuments = hasDocuments;
		// A single data cell per section that subclasses may reuse through set instead of creating
		// new cells.
		m_recycleDataCell = cellFactory.createDataCell();
	}

	/**
	 * @param rowTuple
	 *            a single row from the resultset axis of the row dimension (no merging into one row, but just one row
	 *            returned by the olap engine).
	 * @param index
	 *            index of the new row
	 * @return a row of data cells if one was added
	 */
	public IPivotCell[] createNewDataRow(IRsAxisTuple rowTuple, int index)
	{
		return createNewDataCells(rowTuple, index, m_columnInfo, true);
	}

	/**
	 * @param columnTuple
	 *            a single column from the resultset axis of the column dimension (no merging into one row, but just one
	 *            column returned by the olap engine).
	 * @param index
	 *            index of the new column
	 * @return a column of data cells if one was added
	 */
	public IPivotCell[] createNewDataColumn(IRsAxisTuple columnTuple, int index)
	{
		return createNewDataCells(columnTuple, index, m_rowInfo, false);
	}

	/**
	 * @param tuple
	 *            a new line from the resultset, might be row or column.
	 * @param index
	 *            index of the new line
	 * @param orthogonalAxisRenderer
	 *            the design model the new cell should refer to(e.g. column model if a new row is added.)
	 * @param isRow
	 *            true if a new row was added, false if a new column was added.
	 * @return a line of data cells if one was added
	 */
	private IPivotCell[] createNewDataCells(IRsAxisTuple tuple, int index, ISection_II_III orthogonalAxisRenderer, boolean isRow)
	{

		// The new line has one cell per tuple on the other axis; for example, a new row gets one
		// cell per column tuple.
		int axisElementCount = orthogonalAxisRenderer.getDataset().getResultsetAxis().size();
		//holds the data cells of the new line
		IPivotCell[] dataLine = new IPivotCell[axisElementCount];
		// The other axis is initialised before getLine is called on it.
		orthogonalAxisRenderer.initMatrix();
		IPivotCellFactory cellFactory = getCellFactory();
		//Move through all entries of the other axis
		for (int dataPosition = 0; dataPosition < axisElementCount; dataPosition++)
		{

			//check if the current entry from the other axis is a totals entry (Warning: totals entries might behave
			//different)
			IHeaderState currentHeaderState = orthogonalAxisRenderer.getLine(dataPosition).getHeaderState();
			boolean isUnitVisible = currentHeaderState.displayUnitInCell();
			boolean total = currentHeaderState.isTotals();

			IRsDataCell rsCell;
			//the olap engine returned a new row / column --> the other axis is the column / row dimension/
			//fetch the correct value from the olap engine
			if (isRow)
			{
				// getDataCell always takes the column tuple first and the row tuple second, so the
				// arguments swap with isRow.
				rsCell = m_resultSet.getDataCell(currentHeaderState.getTuple(), tuple);
			}
			else
			{
				rsCell = m_resultSet.getDataCell(tuple, currentHeaderState.getTuple());
			}

			//create a pivot cell for the value returned by the olap engine
			IDataPivotCell dataCell = cellFactory.createDataCell();

			// The line index becomes the passive index and the position on the other axis becomes
			// the sub-index.
			dataCell.set(m_application,rsCell, CellType.PV_NEWLINE_DATACELL, index, dataPosition, isUnitVisible, total, m_hasDocuments);
			dataLine[dataPosition] = dataCell;
		}

		return dataLine;
	}


	@Override
	public IMxGridLine getColumn(int x)
	{
		return null;
	}

	@Override
	public IMxGridLine getRow(int y)
	{
		return null;
	}



	/**
	 * The data section has no fixed rows or columns.
	 */
	public int getFixedColumnsCount()
	{
		return 0;
	}

	public int getFixedRowsCount()
	{
		return 0;
	}


	@Override
	public int getColumnCount()
	{
		return m_columnCount;
	}


	@Override
	public int getRowCount()
	{
		return m_rowCount;
	}

}
