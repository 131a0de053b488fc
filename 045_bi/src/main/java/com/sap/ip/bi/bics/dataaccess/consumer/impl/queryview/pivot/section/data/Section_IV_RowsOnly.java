/*
 * Supplies the pivot data section's cells when only a row axis exists: one column as tall as the
 * row axis has tuples. Each getCell call combines the header state of row y with data cell y into
 * one recycled cell. The dimensions are fixed in the constructor, after the base class has set up
 * its fields.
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
 * Case where there are only rows. The data section then consists of a single column.
 */
public class Section_IV_RowsOnly extends Section_IV {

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
	public Section_IV_RowsOnly(GenericClientType genericClientType, IApplication application,
			ISection_II_III section_II, ISection_II_III section_III, IResultSet resultSet, boolean hasDocuments,
			IPivotCellFactory cellFactory) {
		super(genericClientType, application, section_II, section_III, resultSet, hasDocuments, cellFactory);

		m_columnCount = 1;
		// The height is the row axis tuple count, so valid y values run from 0 to that count minus
		// one.
		m_rowCount = m_rowInfo.getDataset().getResultsetAxis().size();
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentRowHeaderState = m_rowInfo.getLine(y).getHeaderState();
		boolean isUnitVisible = currentRowHeaderState.displayUnitInCell();
		boolean total = currentRowHeaderState.isTotals();
		// With one column the data index is simply y, and x is never read; for example, y = 5
		// reads data cell 5.
		IRsDataCell rsCell = m_resultSet.getDataCell(y);

		// The same cell object is overwritten on each call, so a caller must use it before the
		// next getCell.
		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, y, -1, isUnitVisible, total, m_hasDocuments);
		return m_recycleDataCell;
	}

}
