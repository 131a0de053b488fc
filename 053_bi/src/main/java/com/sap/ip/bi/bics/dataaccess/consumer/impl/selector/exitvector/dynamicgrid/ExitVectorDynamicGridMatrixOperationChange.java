/*
 * Provides the change operation and a tracked wrapper around the base getCell that every operation
 * handler goes through. getCellChange works only on cells whose column and row are both flagged.
 * It leaves data-area cells alone for header addressing on both axes and skips total cells for the
 * non-total ranges. All other flagged cells are handed to setCell. getCellSuper remembers the last
 * position to notice calls that leave left-to-right, top-to-bottom order. It can also return a
 * cached first data cell. reset restores all of this state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.attributes.GenericSemanticCellStyle;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

public class ExitVectorDynamicGridMatrixOperationChange extends ExitVectorDynamicGridMatrixSetFormula {
	public ExitVectorDynamicGridMatrixOperationChange(GenericClientType genericAdapterType,
			IMxGridMatrix origin, int index, ITableInterface tableInterface,
			IExitVectorDynamicGridSettings settings) {
		super(genericAdapterType, origin, index, tableInterface, settings);
	}

	protected IMxGridCell getCellChange(int x, int y) {
		IMxGridCell cell = getCellSuper(x, y);
		// check if it is a data cell
		if (columns[x] == true && rows[y] == true) {
			switch (getSettings().getAddressType()) {
				case IExitVectorDynamicGridSettings.ADDRESS_TYPE_HEADER:
					// cells in the data area are left unchanged for this address type on axes 0
					if (getSettings().getAxes() == IExitVectorDynamicGridSettings.AXES_BOTH_AXES && x >= getFixedColumnsCount() && y >= getFixedRowsCount()) {
						return cell;
					}
				break;
				default:
				break;
			}
			switch (getSettings().getAddressRange()) {
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_NON_TOTAL:
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_HEADER_DATA_NON_TOTAL:
				case IExitVectorDynamicGridSettings.ADDRESS_RANGE_DATA_NON_TOTAL:
					// total cells are not changed
					if (cell instanceof IPivotCell) {
						final IPivotCell pivotCell = (IPivotCell) cell;
						// Pivot cells are tested through their style scheme and other cells
						// through their semantic style. Either way, a TOTAL cell keeps its base
						// content.
						if (pivotCell.getStyleScheme() != GenericSemanticCellStyle.TOTAL) {
							cell = setCell(cell, x, y);
						}
					} else {
						if (cell.getSemanticStyle() != GenericSemanticCellStyle.TOTAL) {
							cell = setCell(cell, x, y);
						}
					}
				break;
				default:
					cell = setCell(cell, x, y);
				break;
			}
		}
		return cell;
	}

	protected IMxGridCell getCellSuper(int x, int y) {
		// A call is in order only when it stays on the last row at a larger x. Starting from
		// -1/-1, the very first call is therefore always treated as out of order.
		if (getCellSuperLastPositionY != y || x <= getCellSuperLastPositionX) {
			if (x == 0) {
				// new row started
				if (getCellSuperLastPrevPositionX == x && getCellSuperLastPrevPositionY == y) {
					if (getSettings().getDebugParameter()) {
						getMessageHelper().addMessage(Level.ERROR, "getCellSuper x/y "
							+ Integer.toString(x)
							+ "/"
							+ Integer.toString(y)
							+ "  --> last position twice");
					}
				}
				getCellSuperLastPrevPositionX = x;
				getCellSuperLastPrevPositionY = y;
			} else if (x == getFixedColumnsCount() && y == getFixedRowsCount()) {
				if (cellData != null) {
					// Returning the cached data cell here skips updating the last position, so the
					// next call is judged against the position before this one.
					return cellData;
				}
				if (getSettings().getDebugParameter()) {
					getMessageHelper().addMessage(Level.WARNING, "getCellSuper x/y "
						+ Integer.toString(x)
						+ "/"
						+ Integer.toString(y)
						+ "  --> first data cell");
				}
			} else if (getSettings().getDebugParameter()) {
				getMessageHelper().addMessage(Level.ERROR, "getCellSuper x/y "
					+ Integer.toString(x)
					+ "/"
					+ Integer.toString(y));
			}
		}
		getCellSuperLastPositionX = x;
		getCellSuperLastPositionY = y;
		final IMxGridCell cell = super.getCell(x, y);
		return cell;
	}

	public IMxGridLine getColumnSuper(int x) {
		// This calls the base class getColumn directly, bypassing the insert index shift that
		// ExitVectorDynamicGridMatrixFull applies in its override.
		final IMxGridLine column = super.getColumn(x);
		return column;
	}

	public IMxGridLine getRowSuper(int y) {
		final IMxGridLine row = super.getRow(y);
		return row;
	}

	@Override
	protected void reset() {
		// The parent state is reset first. Then the position tracking and the cached data cell are
		// cleared, so the next pass starts as if it were the first call.
		super.reset();
		getCellSuperLastPositionX = -1;
		getCellSuperLastPositionY = -1;
		getCellSuperLastPrevPositionX = -1;
		getCellSuperLastPrevPositionY = -1;

		cellData = null;
	}

	private int getCellSuperLastPositionX = -1;
	private int getCellSuperLastPositionY = -1;
	private int getCellSuperLastPrevPositionX = -1;
	private int getCellSuperLastPrevPositionY = -1;

	/**
	 * When non-null, getCellSuper returns this for the first data cell instead of asking the base
	 * class; reset sets it back to null.
	 */
	protected IMxGridCell cellData;
}
