/*
 * Keeps a result set's data cells as row numbers into a shared table instead of as separate cell
 * objects. Setup sizes one slot per cell, laid out row by row. createDataCell stores each cell's
 * table row. getDataCell then moves one lazily built accessor onto that row, and falls back to the
 * parent class for slots still at -1.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;

import java.util.Arrays;

public class ProviderRsDataCellsDirectAccess extends ProviderRsDataCells {
	private int[] dataCellsStateIndexes;
	private IRfcTable dataCellsState;

	private ProviderRsDataCellDirectAccess dataCellAccessForDirectAccess = null;

	ProviderRsDataCellsDirectAccess(ProviderResultSet rs,
			ProviderRsCurrencyUnitContainer currencyUnit) {
		super(rs, currencyUnit);
	}

	@Override
	void setup(int columns, int rows, IRfcTable dataCells) {
		// Cell (x, y) sits at slot x + y * columns; with 3 columns, cell (1, 2) is slot 7.
		int size = columns * rows;
		dataCellsStateIndexes = new int[size];
		// -1 marks a cell without a table row.
		Arrays.fill(dataCellsStateIndexes, -1);
		// The array is ready before super.setup, so any createDataCell call it makes can write
		// into it.
		super.setup(columns, rows, dataCells);
		dataCellsState = dataCells;
	}

	protected void createDataCell(int index,
			ProviderQueryView queryView,
			DataCellAccessor dataCellAccessor, IRfcTable dataCells,
			IProviderRsCurrencyUnit currencyUnit,
			IProviderRsAxisTuple columnTuple, IProviderRsAxisTuple rowTuple) {
		// No cell object is built; only the table's current row is kept, so the table must be
		// positioned on this cell's row when this is called.
		dataCellsStateIndexes[index] = dataCells.getRow();
	}

	/**
	 * Every call for a cell with a table row returns the same object, repositioned. A reference
	 * from an earlier call now reads the new position. A cell without a row gets the null cell.
	 */
	@Override
	public IProviderRsDataCell getDataCell(int x, int y) {
		int dataCellsIndex = x + y * columns;
		if (dataCellsStateIndexes[dataCellsIndex] < 0)
			return super.getDataCell(x, y);
		return getDataCallDirectAccess(dataCellsIndex);
	}

	private ProviderRsDataCellDirectAccess getDataCallDirectAccess(
			int dataCellsIndex) {
		int rowNumber = dataCellsStateIndexes[dataCellsIndex];
		// One accessor serves every cell and is built on first use.
		if (dataCellAccessForDirectAccess == null)
			dataCellAccessForDirectAccess = new ProviderRsDataCellDirectAccess(
					resultSet.getQueryView(), this.currencyUnit, this);
		dataCellAccessForDirectAccess.setup(rowNumber);
		return dataCellAccessForDirectAccess;
	}

	public void setupDataCellDirectAcces(
			final IProviderRsAxisTuple columnTuple,
			final IProviderRsAxisTuple rowTuple) {
		// The tuples' positions on each axis give the cell's grid coordinates.
		int columnIndex = resultSet
				.getAxis(Axis.COLUMNS).getTuples().indexOf(
						columnTuple);
		int rowIndex = resultSet.getAxis(Axis.ROWS)
				.getTuples().indexOf(rowTuple);
		int dataCellsIndex = columnIndex + rowIndex * columns;
		int rowNumber = dataCellsStateIndexes[dataCellsIndex];
		getDataCallDirectAccess(dataCellsIndex).setup(rowNumber);
	}

	public IRfcTable getDataCellsState() {
		return dataCellsState;
	}

	/**
	 * Counts every slot, including those without a table row.
	 */
	public int getDataCellsSize() {
		return columns * rows;
	}

}
