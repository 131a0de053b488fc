/*
 * Top of a chain of grid matrix wrappers; it sends each getCell to the handler for the operation
 * in the settings: none, change, insert, hide or move. When the debug-index setting is on, it then
 * overwrites the cell text with its exit vector indexes. getColumn and getRow send flagged
 * positions under the insert operation to the shared new line. They shift all other positions back
 * by the inserts passed so far. For that reason they expect ascending calls from index 0, where
 * the counters reset. The count getters add the insert/hide totals once init has run.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

public class ExitVectorDynamicGridMatrixFull extends ExitVectorDynamicGridMatrixOperationMove {

	public ExitVectorDynamicGridMatrixFull(GenericClientType genericAdapterType, IMxGridMatrix origin, int index, ITableInterface tableInterface,
			IExitVectorDynamicGridSettings settings) {
		super(genericAdapterType, origin, index, tableInterface, settings);
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		if (columns == null || rows == null) {
			// getColumn and getRow read columns and rows without this guard, so they depend on an
			// earlier getCell or count call having run init.
			init();
		}

		IMxGridCell cell = null;
		// operation: 0 super, 1 change, 2 insert, 3 hide, 4 move
		switch (getSettings().getOperation()) {
		case IExitVectorDynamicGridSettings.OPERATION_NON:
			cell = getCellSuper(x, y);
			break;
		case IExitVectorDynamicGridSettings.OPERATION_CHANGE:
			cell = getCellChange(x, y);
			break;
		case IExitVectorDynamicGridSettings.OPERATION_INSERT:
			cell = getCellInsert(x, y);
			break;
		case IExitVectorDynamicGridSettings.OPERATION_HIDE:
			cell = getCellHide(x, y);
			break;
		case IExitVectorDynamicGridSettings.OPERATION_MOVE:
			cell = getCellMove(x, y);
			break;
		default:
			// An unknown operation leaves the cell null, which is returned as is, and the debug
			// block below is skipped.
			break;
		}

		if (getSettings().getDebugExitVectorIndex() && cell != null) {
			// debug: print exitVector index
			String text = "0"; // 0 is the exitVector index and is hardcoded
			int[] exitVectorIndexArray = cell.getExitVectorIndexArray();
			if (exitVectorIndexArray != null) {
				// For example, an index array {2, 5} yields the text "0, 2, 5"; a null array
				// leaves just "0".
				for (int element : exitVectorIndexArray) {
					text += ", " + Integer.toString(element);
				}
			}
			cell.setText(text);
			if (cell instanceof IPivotCell) {
				// Pivot cells also need text visibility, string type and a cleared result set
				// cell, or the debug text would not replace the data shown.
				IPivotCell pivotCell = (IPivotCell) cell;
				pivotCell.setIsTextVisible(true);
				pivotCell.setValueType(ValueType.STRING);
				pivotCell.setResultsetDataCell(null);
			}
		}

		return cell;
	}

	@Override
	public void setCell(int x, int y, String inputString) {
		super.setCell(x, y, inputString);
	}

	@Override
	public IMxGridLine getColumn(int x) {
		if (x == 0) {
			// Column 0 starts a new left-to-right pass, so the insert offset restarts there.
			insertHideGetColumnCurrent = 0;
		}
		IMxGridLine column = null;
		if (getSettings().getOperation() == IExitVectorDynamicGridSettings.OPERATION_INSERT
				&& columns[x] == true) {
			// insert cells are not a copy of known cells
			column = columnNew;
			// For example, with columns {false, true, false}, x=0 maps to base column 0, x=1
			// returns columnNew and raises the offset to 1, and x=2 maps to base column 1.
			insertHideGetColumnCurrent++;
		} else {
			column = super.getColumn(x - insertHideGetColumnCurrent);
		}
		if (columns[x] == true) {
			// Every flagged column passes through setLine with axis 0, whatever the operation, not
			// only the inserted ones.
			column = setLine(column, 0, x);
		}
		return column;
	}

	@Override
	public IMxGridLine getRow(int y) {
		if (y == 0) {
			insertHideGetRowCurrent = 0;
		}
		IMxGridLine row = null;
		if (getSettings().getOperation() == IExitVectorDynamicGridSettings.OPERATION_INSERT
				&& rows[y] == true) {
			// insert cells are not a copy of known cells
			row = rowNew;
			insertHideGetRowCurrent++;
		} else {
			row = super.getRow(y - insertHideGetRowCurrent);
		}
		if (rows[y] == true) {
			// Rows use axis 1 in setLine, mirroring the column case.
			row = setLine(row, 1, y);
		}
		return row;
	}

	@Override
	public int getColumnCount() {
		if (hasInitialized == false) {
			init();
		}
		if (hasInitialized == true && insertHideColumns != null) {
			// For example, 10 base columns plus an insertHideColumns value of 2 reports 12. If
			// init left the extra count null, only the base count is reported.
			return super.getColumnCount() + insertHideColumns.get();
		} else {
			return super.getColumnCount();
		}
	}

	@Override
	public int getFixedColumnsCount() {
		if (hasInitialized == false) {
			init();
		}
		if (hasInitialized == true && insertHideFixedColumns != null) {
			return super.getFixedColumnsCount() + insertHideFixedColumns.get();
		} else {
			return super.getFixedColumnsCount();
		}
	}

	@Override
	public int getRowCount() {
		if (hasInitialized == false) {
			init();
		}
		if (hasInitialized == true && insertHideRows != null) {
			return super.getRowCount() + insertHideRows.get();
		} else {
			return super.getRowCount();
		}
	}

	@Override
	public int getFixedRowsCount() {
		if (hasInitialized == false) {
			init();
		}
		if (hasInitialized == true && insertHideFixedRows != null) {
			return super.getFixedRowsCount() + insertHideFixedRows.get();
		} else {
			return super.getFixedRowsCount();
		}
	}

// internal

	private int insertHideGetColumnCurrent;
	/**
	 * This counts the flagged rows replaced by rowNew so far in the current top-to-bottom getRow
	 * pass; it is reset when y is 0.
	 */
	private int insertHideGetRowCurrent;

}
