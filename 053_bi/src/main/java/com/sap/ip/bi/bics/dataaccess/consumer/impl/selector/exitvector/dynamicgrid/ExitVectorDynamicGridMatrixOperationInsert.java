package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericDrillState;
import com.sap.ip.bi.base.application.display.attributes.GenericHierarchyType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.display.matrix.MxGridSpanState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

/**
 * Builds the grid with inserted rows and columns. Positions flagged in rows or columns are the
 * inserted ones. Every other position maps back to the original cell by subtracting the flagged
 * positions passed so far.
 */
public class ExitVectorDynamicGridMatrixOperationInsert extends ExitVectorDynamicGridMatrixOperationChange
{
	private IMxGridCell cellNewHeader;
	private IMxGridCell cellNewData;

	// number of hidden columns passed so far in the current row
	private int insertHideGetCellCurrentColumn;

	// number of hidden rows passed so far
	private int insertHideGetCellCurrentRow;

	// per column: row index where the current rowspan ends
	private int[] rowSpan;

	// per row: column index where the current colspan ends
	private int[] columnSpan;

	/**
	 * Constructor delegating to the super class
	 * 
	 * @param client
	 * @param origin
	 * @param exitVectorIndex
	 * @param tableInterface
	 * @param settings
	 */
	public ExitVectorDynamicGridMatrixOperationInsert(GenericClientType client, IMxGridMatrix origin,
	        int exitVectorIndex, ITableInterface tableInterface, IExitVectorDynamicGridSettings settings)
	{
		super(client, origin, exitVectorIndex, tableInterface, settings);
	}

	@Override
	protected void init()
	{
		super.init();

		// rowSpan is indexed by column and columnSpan by row, so both can only be sized after
		// super.init() has set columns and rows.
		rowSpan = new int[columns.length];
		columnSpan = new int[rows.length];
	}

	@Override
	protected void reset()
	{
		// reset super class
		super.reset();

		// reset sub class
		cellNewHeader = null;
		// Clearing the templates lets the next run capture fresh ones, and the span arrays stay
		// null until init runs again.
		cellNewData = null;
		rowSpan = null;
		columnSpan = null;
	}

	/**
	 * Returns the cell at x, y taking the inserted rows/columns into account.
	 */
	protected IMxGridCell getCellInsert(int x, int y)
	{
		// no insert position set => return original cell
		if (column == -1 && row == -1)
		{
			// Without an insert position, cells pass straight through and the hidden counters are
			// not touched.
			IMxGridCell cell = getCellSuper(x, y);
			return cell;
		}

		// local variables
		IMxGridCell cell = null;
		boolean conditionRow = insertHideRows != null && rows[y];
		boolean conditionColumn = insertHideColumns != null && columns[x];

		// before processing of first cell reset hide row current variable => static behaviour
		if (x == 0 && y == 0)
		{
			// The counters are only correct if cells are requested row by row, left to right,
			// starting at (0, 0); any other order shifts every later lookup.
			insertHideGetCellCurrentRow = 0;
		}

		// at the start of each row reset hide column current variable => static behaviour
		if (x == 0)
		{
			insertHideGetCellCurrentColumn = 0;

			// increase once for this row
			if (conditionRow)
			{
				insertHideGetCellCurrentRow++;
			}
		}

		// increase hide column current by one => static behaviour, valid for row/column
		if (conditionColumn)
		{
			insertHideGetCellCurrentColumn++;
		}

		// column dimension insert
		if (column > -1 && x < column + insertColumnOffset && row == -1)
		{
			// get cell from super which is not hidden row nor column
			if (conditionRow)
			{
				if (insertRowOffset == 0)
				{
					// With no row offset the counter already includes this row, so +1 reads the
					// original row at the same index. Example: if only row 1 is flagged, at y = 1
					// the counter is 1, so this reads row 1 instead of row 0.
					cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow + 1);
				}
				else
				{
					cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
				}
			}
			else
			{
				cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
			}

			// set rowspan if applicable
			int rowSpanNew = cell.getRowSpan();
			int rowSpanOld = rowSpanNew;

			// count y down
			for (int i = y; i <= y + rowSpanNew - 1 + insertRowOffset && i < rows.length; i++)
			{
				// hidden row => increase rowspan
				if (insertHideRows != null && rows[i])
				{
					rowSpanNew++;
				}
			}

			// get rowspan state
			MxGridSpanState state = cell.getRowSpanState();
			boolean first = false;

			// new cell in the beginning of a span
			if (rowSpan[x] == 0 && state == MxGridSpanState.START)
			{
				// Holds the last row the span reaches, which is 3 + 3 - 1 = 5 in the example
				// above; zero means no span is open in this column.
				rowSpan[x] = y + rowSpanNew - 1;
				first = true;
			}

			// set new rowspan if not equal
			if (rowSpanOld != rowSpanNew)
			{
				cell.setRowSpan(rowSpanNew);
			}

			// rowspan is greater than 1 OR should be greater than old
			if (rowSpanOld > 1 || rowSpanNew > rowSpanOld)
			{
				// in the middle of a rowspan
				if (!first && y < rowSpan[x] && state != MxGridSpanState.MIDDLE)
				{
					cell.setRowSpanState(MxGridSpanState.MIDDLE);
					state = MxGridSpanState.MIDDLE;
				}
				// new cell at the end of the rowspan
				else if (y == rowSpan[x] && state != MxGridSpanState.END)
				{
					cell.setRowSpanState(MxGridSpanState.END);
					state = MxGridSpanState.END;
				}
			}

			// span is in the end => reset current rowspan
			if (state == MxGridSpanState.END)
			{
				// Closing the span lets the next START cell in this column open a new one.
				rowSpan[x] = 0;
			}
		}

		// row dimension insert
		if (row > -1 && y < row + insertRowOffset && column == -1)
		{
			// initialize cell if it was not done in the case of above
			if (conditionColumn)
			{
				if (insertColumnOffset == 0)
				{
					if (cell == null)
						cell = getCellSuper(x - insertHideGetCellCurrentColumn + 1, y - insertHideGetCellCurrentRow);
				}
				else
				{
					if (cell == null)
						cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
				}
			}
			else
			{
				if (cell == null)
					cell = getCellSuper(x - insertHideGetCellCurrentColumn, y - insertHideGetCellCurrentRow);
			}

			// set colspan if applicable
			int columnSpanNew = cell.getColSpan();
			int columnSpanOld = columnSpanNew;

			for (int i = x; i <= x + columnSpanNew - 1 + insertColumnOffset && i < columns.length; i++)
			{
				// hidden column => increase colspan
				if (insertHideColumns != null && columns[i])
				{
					columnSpanNew++;
				}
			}

			// get current colspan state
			MxGridSpanState state = cell.getColSpanState();
			boolean first = false;

			// new cell in the beginning of a span
			if (columnSpan[y] == 0 && state == MxGridSpanState.START)
			{
				columnSpan[y] = x + columnSpanNew - 1;
				first = true;
			}

			// set new colspan if not equal
			if (columnSpanOld != columnSpanNew)
			{
				cell.setColSpan(columnSpanNew);
			}

			// colspan is greater than 1 OR should be greater than old
			if (columnSpanOld > 1 || columnSpanNew > columnSpanOld)
			{
				// in the middle of a colspan
				if (!first && x < columnSpan[y] && state != MxGridSpanState.MIDDLE)
				{
					cell.setColSpanState(MxGridSpanState.MIDDLE);
					state = MxGridSpanState.MIDDLE;
				}
				// new cell at the end of the colspan
				else if (x == columnSpan[y] && state != MxGridSpanState.END)
				{
					cell.setColSpanState(MxGridSpanState.END);
					state = MxGridSpanState.END;
				}
			}

			// span is in the end => reset current colspan
			if (state == MxGridSpanState.END)
			{
				columnSpan[y] = 0;
			}
		}

		// cell intersects with hidden row/column => use an empty new cell and store it in the matrix
		if (conditionRow || conditionColumn)
		{
			if (cell == null)
			{
				// Inserted positions that no span branch has filled get a blank cell built from
				// the template.
				cell = getCellNew(x, y);
			}
		}
		// checks cell null, especially if column AND row is hidden
		if (cell == null)
		{
			// Subtracting the counters can leave the original bounds, for example where flagged
			// rows and columns meet, so the indices are clamped into the original matrix.
			int xCorrected = x - insertHideGetCellCurrentColumn;
			int yCorrected = y - insertHideGetCellCurrentRow;

			if (xCorrected < 0)
			{
				xCorrected = 0;
			}
			if (xCorrected >= super.getColumnCount())
			{
				xCorrected = super.getColumnCount() - 1;
			}
			if (yCorrected < 0)
			{
				yCorrected = 0;
			}
			if (yCorrected >= super.getRowCount())
			{
				yCorrected = super.getRowCount() - 1;
			}
			cell = getCellSuper(xCorrected, yCorrected);
		}

		// keep a template for new cells
		setCellNew(cell, x, y);

		// return it as cell
		return cell;
	}

	private void setCellNew(IMxGridCell cell, int x, int y)
	{
		// header cell is requested and does not exist yet => use cell of super class
		if (cellNewHeader == null
		        && (x < getFixedColumnsCount() + insertColumnOffset || y < getFixedRowsCount() + insertRowOffset))
		{
			if (cell == null)
			{
				cell = getCellSuper(x, y);
			}
			cellNewHeader = cell.deepCopy();

			// additionally make some adjustments to the cell like hide text, remove rowspan, etc.
			cellNewHeader.setContent(null);
			cellNewHeader.setColSpan(1);
			cellNewHeader.setColSpanState(MxGridSpanState.NOSPAN);
			cellNewHeader.setRowSpan(1);
			cellNewHeader.setRowSpanState(MxGridSpanState.NOSPAN);
			cellNewHeader.setHierarchyType(GenericHierarchyType.NONE);
			cellNewHeader.setDragDropDefinition(null);
			cellNewHeader.setDrillState(GenericDrillState.LEAF);
			
			if(cellNewHeader instanceof IPivotCell)
			{
				IPivotCell pivotCell = (IPivotCell) cellNewHeader;
				pivotCell.setIsTextVisible(true);
				pivotCell.setText("");
				pivotCell.setValueType(ValueType.STRING);
				pivotCell.setResultsetDataCell(null);
			}
		}

		// data cell is requested and does not exist yet => create and store in IMxGridCell member variable
		if (cellNewData == null && x >= getFixedColumnsCount() && y >= getFixedRowsCount())
		{
			if (cell == null)
			{
				cell = getCellSuper(x, y);
				// cellData is set only when the data template has to be fetched here.
				cellData = cell;
			}
			cellNewData = cell.deepCopy();

			// additionally make some adjustments to the cell like hide text, remove rowspan, etc.
			cellNewData.setContent(null);
			cellNewData.setColSpan(1);
			cellNewData.setColSpanState(MxGridSpanState.NOSPAN);
			cellNewData.setRowSpan(1);
			cellNewData.setRowSpanState(MxGridSpanState.NOSPAN);
			cellNewData.setHierarchyType(GenericHierarchyType.NONE);
			cellNewData.setDragDropDefinition(null);
			cellNewData.setDrillState(GenericDrillState.LEAF);
			
			if(cellNewData instanceof IPivotCell)
			{
				IPivotCell pivotCell = (IPivotCell) cellNewData;
				pivotCell.setIsTextVisible(true);
				pivotCell.setText("");
				pivotCell.setValueType(ValueType.STRING);
				pivotCell.setResultsetDataCell(null);
			}
		}
	}

	private IMxGridCell getCellNew(int x, int y)
	{
		// local variables
		IMxGridCell newCell = null;
		boolean cellHeader = false;

		// determine which cell member variable is to be accessed
		if (x < getFixedColumnsCount() + insertColumnOffset || y < getFixedRowsCount() + insertRowOffset)
		{
			cellHeader = true;
		}

		// get cell accordingly, content, spans, type, drag and drop, drill state are reset as well
		if (cellHeader)
		{
			// if cell has not been set yet => use original cell from super class
			if (cellNewHeader == null)
			{
				setCellNew(null, x, y);
			}
			newCell = cellNewHeader;
		}
		else
		{
			// if cell has not been set yet => use original cell from super class
			if (cellNewData == null)
			{
				setCellNew(null, x, y);
			}
			newCell = cellNewData;
		}

		// additionally make some adjustments to the cell like hide text, remove rowspan, etc.
		newCell.setContent(null);
		newCell.setColSpan(1);
		newCell.setColSpanState(MxGridSpanState.NOSPAN);
		newCell.setRowSpan(1);
		newCell.setRowSpanState(MxGridSpanState.NOSPAN);
		newCell.setHierarchyType(GenericHierarchyType.NONE);
		newCell.setDragDropDefinition(null);
		newCell.setDrillState(GenericDrillState.LEAF);

		// store the cell at x, y
		newCell = setCell(newCell, x, y);
		return newCell;
	}

}
