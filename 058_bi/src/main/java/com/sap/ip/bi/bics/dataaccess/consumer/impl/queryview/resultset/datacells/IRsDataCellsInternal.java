package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This interface represents the data of a result set.
 */
public interface IRsDataCellsInternal extends IDestructible, IRsMatrixData {

	/**
	 * Refreshes the non-structural data within this result set object using the
	 * provided result set.
	 * 
	 * @param providerResultSet
	 */
	public void refreshData(IProviderResultSet providerResultSet);

	/**
	 * The column tuple comes first here, as it does in getDataCell and setProviderDataCell.
	 */
	IQvDataCell getQvDataCell(IRsAxisTuple columnMembers,
			IRsAxisTuple rowMembers);

	/**
	 * Sets the provider data cell at the given position.
	 * 
	 * @param columnTuple
	 * @param rowTuple
	 * @param invalidCell
	 */
	void setProviderDataCell(RsAxisTupleBase columnTuple,
			RsAxisTupleBase rowTuple, IProviderRsDataCell invalidCell);

	IRsDataCellInternal getDataCell(RsAxisTupleBase columnTuple,
			RsAxisTupleBase rowTuple);

	List<IRsDataCellInternal> getDataCells();

	/**
	 * X bounds come before Y bounds. Whether the end indexes are inclusive is not fixed here.
	 */
	List<IRsDataCellInternal> getDataCells(int startX, int endX, int startY,
			int endY);

	IRsAxisTupleDataCellDetails getDataCellDetails();

	Set<? extends IRsDataCellInternal> getChangedDataCells();

	Set<? extends IRsDataCellInternal> getChangedAndNotInitialDataCells();

	/**
	 * Raw Set is kept for existing callers; getInvalidChangedDataCellsExt returns the same kind of
	 * content typed as IRsDataCell.
	 */
	@Deprecated
	Set getInvalidChangedDataCells();

	Set<? extends IRsDataCell> getInvalidChangedDataCellsExt();

	/**
	 * Resets changed data cells removing them completely from
	 * <code>getChangedDataCells</code> result. The changed variable in the
	 * corresponding cell must separately reset.
	 */
	void resetChangedDataCells();

	boolean hasInvalidChangedDataCells();

	/**
	 * The flag tells the implementation whether only the row tuples change with this removal.
	 */
	void removeRowsRange(int startRow, int endRow, boolean changesOnlyRowTuples);

	void removeColumnsRange(int startColumn, int endColumn,
			boolean changesOnlyColumnTuples);

	void addRows(int rowIdx, int number);

	void addColumns(int columnIdx, int number);

	void completeNullCells(boolean rowsOnly);
	
	/**
	 * The new order is given per axis as an int array of positions.
	 */
	void applySortingShifts(Axis axis, int[] newOrder);

	boolean cellHasDocuments(IRsDataCell iRsDataCell);

	Map<Object, IRsCurrencyUnit> getCurrencyUnitContainer();

	IResultSet getResultSet();

	/**
	 * Unlike the tuple-based lookups, this index-based lookup takes the row index first and the
	 * column index second.
	 */
	IRsDataCell getDataCell(int rowIndex, int columnIndex);

	void doRemoveCells();
}
