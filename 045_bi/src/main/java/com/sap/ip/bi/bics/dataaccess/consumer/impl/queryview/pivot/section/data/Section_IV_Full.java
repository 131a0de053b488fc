/*
 * Supplies the pivot data section's cells when both a row and a column axis exist, as a grid of
 * row tuples by column tuples. getCell merges the header states of row y and column x, then maps
 * the pair to a row-major index into the result set's data cells. It loads everything into one
 * recycled cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.section.data;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.CellType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

/**
 * Case where there are both rows and columns axis in the tuple
 */
public class Section_IV_Full extends Section_IV {

	/**
	 * Constructor
	 * 
	 * @param genericClientType
	 * @param application
	 * @param section_II
	 * @param section_III
	 * @param resultSet
	 * @param hasDocuments
	 * @param cellFactory
	 */
	public Section_IV_Full(GenericClientType genericClientType, IApplication application, ISection_II_III section_II,
			ISection_II_III section_III, IResultSet resultSet, boolean hasDocuments, IPivotCellFactory cellFactory) {
		super(genericClientType, application, section_II, section_III, resultSet, hasDocuments, cellFactory);

		m_columnCount = m_columnInfo.getDataset().getResultsetAxis().size();
		// The height is the row axis tuple count, so valid y values run from 0 to that count minus
		// one.
		m_rowCount = m_rowInfo.getDataset().getResultsetAxis().size();
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentRowHeaderState = m_rowInfo.getLine(y).getHeaderState();
		int absoluteRowPosition = y * m_columnCount;
		IHeaderState currentColumnHeaderState = m_columnInfo.getLine(x).getHeaderState();
		// A unit shows in the cell only if both header states allow it. A cell counts as a total
		// if either its row or its column is a total.
		boolean isUnitVisible = currentRowHeaderState.displayUnitInCell() && currentColumnHeaderState.displayUnitInCell();
		boolean total = currentRowHeaderState.isTotals() || currentColumnHeaderState.isTotals();
		int dataPosition = absoluteRowPosition + x;
		// Row-major example: with 4 columns, x = 2 and y = 3 give 3 * 4 + 2 = 14. If fewer than 15
		// data cells are available, rsCell is null and the cell is set without result set data.
		IRsDataCell rsCell = (dataPosition < m_resultSet.getAvailableDataCellCount()) ? m_resultSet.getDataCell(dataPosition) : null;

		// The same cell object is reused for every call and carries the computed row-major index
		// as its position.
		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, dataPosition, -1, isUnitVisible, total, m_hasDocuments);
		return m_recycleDataCell;
	}

}
