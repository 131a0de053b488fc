/*
 * Declares a cursor that holds one data cell and is notified by step and direction when the cell
 * cursor moves.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;

public interface IProviderRsDataCellMx extends IRsCursorMx {

	public abstract void setDataCell(IRsDataCellMx cell);

	public abstract IRsDataCellMx getDataCell();

	public abstract void notifyCursorChange(int step, int direction);

}
