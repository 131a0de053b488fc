package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * A pivot cell which is part of the data section of the pivot.
 * 
 */
public interface IDataPivotCell extends IPivotCell {

	/**
	 * Fill this {@link IDataPivotCell}.
	 * 
	 * @param application
	 *            {@link IApplication}
	 * @param rsCell
	 *            Associated {@link IRsDataCell}.
	 * @param type
	 *            {@link CellType}
	 * @param columnSpan
	 *            int
	 * @param rowSpan
	 *            int
	 * @param isReadOnly
	 *            boolean
	 * @param isNumber
	 *            boolean
	 * @param isScalingFactor
	 *            boolean
	 */
	public void set(IApplication application, IRsDataCell rsCell, CellType type, int columnSpan, int rowSpan,
			boolean isReadOnly, boolean isNumber, boolean isScalingFactor);

	/**
	 * Determines if this cell is locked.
	 * 
	 * @return true if locked.
	 */
	public boolean isLocked();
}
