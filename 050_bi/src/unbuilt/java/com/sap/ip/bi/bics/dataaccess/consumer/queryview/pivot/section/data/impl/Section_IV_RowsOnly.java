/*
 * Serves the data cells of a pivot table with a row axis but no column axis, giving a grid one
 * column wide with one row per row-axis tuple. getCell maps row y directly to data cell y and
 * fills the shared recycled cell. Unit display and totals come from the row header line only.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

public class Section_IV_RowsOnly extends Section_IV {

	public Section_IV_RowsOnly(GenericClientType client, IApplication app, ISection_II_III rowInfo, ISection_II_III columnInfo,
			IResultSet resultSet, boolean hasDocumentsAttached, IPivotCellFactory cellFactory) {

		super(client, app, rowInfo, columnInfo, resultSet, hasDocumentsAttached, cellFactory);

		// A single column means x carries no information, so getCell ignores it.
		m_columnCount = 1;
		m_rowCount = m_rowInfo.getDataset().getResultsetAxis().size();
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentRowHeaderState = m_rowInfo.getLine(y).getHeaderState();
		boolean isUnitVisible = currentRowHeaderState.displayUnitInCell();
		boolean total = currentRowHeaderState.isTotals();
		
		// The data index equals the row index: y = 4 reads data cell 4, and the same index is
		// passed to set as the cell position.
		IRsDataCell rsCell = m_resultSet.getDataCell(y);

		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, y, -1, isUnitVisible, total, m_hasDocuments);

		return m_recycleDataCell;
	}
}
