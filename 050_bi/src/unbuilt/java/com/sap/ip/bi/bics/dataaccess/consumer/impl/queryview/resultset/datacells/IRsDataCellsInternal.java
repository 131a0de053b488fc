/*
 * Internal contract for the grid of data cells in a result set, addressed by a row tuple and a
 * column tuple. The grid is refreshed from a provider result set, grows and shrinks by row and
 * column index ranges, and reorders on sorting shifts. It also tracks changed cells and invalid
 * changed cells, and writes its state into a DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.IRsMatrixData;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IRsDataCellsInternal extends IDestructible, IStateDomWriter,
		IRsMatrixData {
	public void refreshData(IProviderResultSet providerRs);

	public IQvDataCell getQvDataCell(IRsAxisTuple rowtuple,
			IRsAxisTuple columnTuple);

	public void setProviderDataCell(RsAxisTupleBase rowTuple,
			RsAxisTupleBase columnTuple,
			IProviderRsDataCell iProviderRsDataCell);

	public IRsDataCellInternal getDataCell(RsAxisTupleBase rowTuple,
			RsAxisTupleBase columnTuple);

	public List<IRsDataCellInternal> getDataCells();

	/**
	 * Returns the cells of a rectangle given as row bounds top and bottom and column bounds left
	 * and right.
	 */
	public List<IRsDataCellInternal> getDataCells(int top, int bottom,
			int left, int right);

	public IRsAxisTupleDataCellDetails getDataCellDetails();

	public Set<? extends IRsDataCellInternal> getChangedDataCells();

	/**
	 * Returns a raw Set and is marked deprecated. The Ext variant below declares a typed Set of
	 * public cells.
	 */
	@Deprecated
	public Set getInvalidChangedDataCells();

	public Set<? extends IRsDataCell> getInvalidChangedDataCellsExt();

	public void resetChangedDataCells();

	public boolean hasInvalidChangedDataCells();

	public void removeRowsRange(int top, int bottom);

	public void removeColumnsRange(int left, int right);

	public void addRows(int beginIndex, int endIndex);

	public void addColumns(int beginIndex, int endIndex);

	public void completeNullCells(boolean withAttachedDocumentInfo);

	public boolean hasDocuments(IRsDataCell dataCell);

	public boolean cellHasDocuments(IRsDataCell dataCell);

	public void applySortingShifts(Axis axis, int[] shifts);

	/**
	 * Keyed by Object, so the key type is left to implementations; the values are public
	 * currency/unit views.
	 */
	public Map<Object, IRsCurrencyUnit> getCurrencyUnitContainer();

	/**
	 * Besides the writer, this overload takes a change counter of the parent result set and the
	 * indices of invalid rows and columns.
	 */
	public void writeStateIntoDom(IDomWriter writer,
			long resultSetParentChangeCounter, int[] invalidRows,
			int[] invalidColumns);
}
