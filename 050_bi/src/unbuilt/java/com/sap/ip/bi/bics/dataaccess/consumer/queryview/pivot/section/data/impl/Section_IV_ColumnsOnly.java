/*
 * Serves the data cells of a pivot table that has a column axis but no row axis, so the grid is
 * one row tall with one column per column-axis tuple. getCell maps column x straight to data cell
 * x. It fills the shared recycled data cell and returns it, taking unit display and totals from
 * the column header line alone.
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

public class Section_IV_ColumnsOnly extends Section_IV {
	public Section_IV_ColumnsOnly(GenericClientType client, IApplication app, ISection_II_III rowInfo, ISection_II_III columnInfo,
			IResultSet resultSet, boolean hasDocuments, IPivotCellFactory cellFactory) {
		
		super(client, app, rowInfo, columnInfo, resultSet, hasDocuments, cellFactory);

		// Column count is the column-axis tuple count, and the row count of 1 is why getCell can
		// ignore y.
		m_columnCount = m_columnInfo.getDataset().getResultsetAxis().size();
		m_rowCount = 1;
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentColHeaderState = m_columnInfo.getLine(x).getHeaderState();
		boolean isUnitVisible = currentColHeaderState.displayUnitInCell();		
		boolean total = currentColHeaderState.isTotals();

		// The data index equals the column index because the only row is row 0: x = 2 reads data
		// cell 2 and passes 2 to set as the position.
		IRsDataCell rsCell = m_resultSet.getDataCell(x);
		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, x, -1, isUnitVisible, total, m_hasDocuments);

		return m_recycleDataCell;
	}

}
