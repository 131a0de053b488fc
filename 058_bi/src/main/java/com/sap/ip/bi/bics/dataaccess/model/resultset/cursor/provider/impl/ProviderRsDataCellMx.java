/*
 * Keeps a single data cell set by the caller and returns it unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;

public class ProviderRsDataCellMx extends ProviderCursor implements
		IProviderRsDataCellMx {
	private IRsDataCellMx m_cell;
	
	@Override
	public void setDataCell(IRsDataCellMx cell){
		m_cell = cell;
	}
	@Override
	public IRsDataCellMx getDataCell(){
		return m_cell;
	}
	/**
	 * Ignores the step and direction, so cursor moves leave the stored cell in place.
	 */
	@Override
	public void notifyCursorChange(int step, int direction) {
		
	}

	
}
