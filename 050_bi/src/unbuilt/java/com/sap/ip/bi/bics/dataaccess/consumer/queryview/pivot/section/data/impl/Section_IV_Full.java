/*
 * Serves the data cells of a pivot table with both a row and a column axis. The result set is read
 * as a row-major flat list, so cell (x, y) sits at y times the column count plus x. Units appear
 * in the cell only when both header lines allow it, and a cell is a total if either header line is
 * one. The shared recycled data cell is filled and returned.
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

public class Section_IV_Full extends Section_IV {
	public Section_IV_Full(GenericClientType client, IApplication app, ISection_II_III rowInfo, ISection_II_III columnInfo,
			IResultSet resultSet, boolean hasDocuments, IPivotCellFactory cellFactory) {
		
		super(client, app, rowInfo, columnInfo, resultSet, hasDocuments, cellFactory);

		m_columnCount = m_columnInfo.getDataset().getResultsetAxis().size();
		m_rowCount = m_rowInfo.getDataset().getResultsetAxis().size();
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentRowHeaderState = m_rowInfo.getLine(y).getHeaderState();
		// Row-major offset: with 4 columns, y = 2 starts at 8, so x = 1 gives data position 9.
		int absoluteRowPosition = y * m_columnCount;

		IHeaderState currentColumnHeaderState = m_columnInfo.getLine(x).getHeaderState();
		boolean isUnitVisible = currentRowHeaderState.displayUnitInCell() && currentColumnHeaderState.displayUnitInCell();
		boolean total = currentRowHeaderState.isTotals() || currentColumnHeaderState.isTotals();

		int dataPosition = absoluteRowPosition + x;
		
		IRsDataCell rsCell;
		// Positions past the available data cell count yield a null data cell, which is still
		// passed to set together with the computed position.
		if (dataPosition < m_resultSet.getAvailableDataCellCount()) {
			rsCell = m_resultSet.getDataCell(dataPosition);
		} else {
			rsCell = null;
		}
		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, dataPosition, -1, isUnitVisible, total, m_hasDocuments);

		return m_recycleDataCell;
	}

}
