/*
 * Supplies the pivot data section's cells when only a column axis exists: one row as wide as the
 * column axis has tuples. The constructor sets these dimensions on fields inherited from
 * Section_IV. Each getCell call combines the header state of column x with data cell x into one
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
 * Case where there are only columns. The data section then consists of a single row.
 */
public class Section_IV_ColumnsOnly extends Section_IV {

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
	public Section_IV_ColumnsOnly(GenericClientType genericClientType, IApplication application,
			ISection_II_III section_II, ISection_II_III section_III, IResultSet resultSet, boolean hasDocuments,
			IPivotCellFactory cellFactory) {
		super(genericClientType, application, section_II, section_III, resultSet, hasDocuments, cellFactory);

		// The width is the column axis tuple count, so valid x values run from 0 to that count
		// minus one.
		m_columnCount = m_columnInfo.getDataset().getResultsetAxis().size();
		// With a single row, getCell never reads y.
		m_rowCount = 1;
	}

	@Override
	public IMxGridCell getCell(int x, int y) {
		IHeaderState currentColHeaderState = m_columnInfo.getLine(x).getHeaderState();
		boolean isUnitVisible = currentColHeaderState.displayUnitInCell();
		boolean total = currentColHeaderState.isTotals();
		// With one row the data index is simply x; for example, x = 3 reads data cell 3.
		IRsDataCell rsCell = m_resultSet.getDataCell(x);

		// The same inherited cell object is overwritten and returned on every call, so a caller
		// must use it before calling getCell again.
		m_recycleDataCell.set(m_application, rsCell, CellType.PV_DATACELL, x, -1, isUnitVisible, total, m_hasDocuments);
		return m_recycleDataCell;
	}

}
