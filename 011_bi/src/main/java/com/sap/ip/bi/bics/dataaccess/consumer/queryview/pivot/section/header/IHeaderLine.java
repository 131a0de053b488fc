package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;

public interface IHeaderLine extends IVirtualLine {

	/**
	 * Get header cells of this line.
	 * 
	 * @return {@link IPivotCell}[]
	 */
	public IPivotCell[] getCells();

	/**
	 * This is the same header state type that IHeaderPivotCell exposes for each cell.
	 */
	public IHeaderState getHeaderState();
}
