/*
 * Holds a result set: a state, a row axis, a column axis, a flat list of data cells stored row by
 * row, and a link back to its query. getDataCell turns a column and row into a list index using
 * the column axis size, so setColumnsAxis must be called before any lookup on a non-empty list. Of
 * the ISzComponent methods, only the uid is real; the rest either throw
 * UnsupportedOperationException or return fixed values such as -1, null or false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzResultSetState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

public class SzResultSet extends QueryModelObject implements ISzComponent {

	private final String uid;
	
	private SzResultSetState state;
	private SzResultSetAxis rowsAxis;
	private SzResultSetAxis columnsAxis;
	/**
	 * Callers fill this through the live list returned by getDataCells. The order matters, because
	 * cell (column, row) must sit at column + row * column count.
	 */
	private final List<SzDataCell> dataCells = new ArrayList<>();
	private SzQuery query;
	
	public SzResultSet(String uid) {
		this.uid = uid;
	}

	public SzDataCell getDataCell(int column, int row) {
		// An empty list returns null before getIndex runs, so no column axis is needed in that
		// case.
		if (dataCells.size() == 0) {
			return null;
		}
		int index = getIndex(column, row);
		// Example with 3 columns: column 1, row 2 gives index 7, so a list of 7 or fewer cells
		// yields null here.
		if (index >= dataCells.size()) {
			// No matching datacell
			return null;
		}
		
		return dataCells.get(index);
	}

	private int getIndex(int column, int row) {
		// Row-major layout in which each row spans columnsAxis.size() cells. This throws
		// NullPointerException if no column axis has been set.
		return column + (row * columnsAxis.size());
	}

	public void setState(SzResultSetState state) {
		this.state = state;
	}
	
	public SzResultSetState getState() {
		return state;
	}

	public List<SzDataCell> getDataCells() {
		return dataCells;
	}

	public void setRowsAxis(SzResultSetAxis rowsAxis) {
		this.rowsAxis = rowsAxis;
	}
	
	public SzResultSetAxis getRowsAxis() {
		return rowsAxis;
	}
	
	public void setColumnsAxis(SzResultSetAxis columnsAxis) {
		this.columnsAxis = columnsAxis;
	}
	
	public SzResultSetAxis getColumnsAxis() {
		return columnsAxis;
	}

	public void setQuery(SzQuery query) {
		this.query = query;
	}
	
	public SzQuery getQuery() {
		return query;
	}
	
	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * This and most of the following component methods throw UnsupportedOperationException.
	 */
	@Override
	public void addUsedElement(ISzElement usedElement) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addWhereUsed(ISzElement element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ISzElement> getUsedElements() {
		throw new UnsupportedOperationException();
	}


	@Override
	public SzLanguage getLanguage(ILocalization localization) {
		throw new UnsupportedOperationException();
	}


	@Override
	public List<SzLanguage> getLanguages() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getAlternativeName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAlternativeName(String alternativeName) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns false instead of throwing, so callers can test for an alternative name without
	 * catching an exception.
	 */
	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public SzCustomParameters getCustomParameters() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setCustomParameters(SzCustomParameters customParameters) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int getComponentNo() {
		// A fixed -1, while SzRestrictedKeyFigure reports 2.
		return -1;
	}
	
	@Override
	public void setComponentInfo(SzComponent componentInfo) {
		throw new UnsupportedOperationException();
	}
	@Override
	public SzComponent getComponentInfo() {
		return null;
	}
	@Override
	public boolean hasUsedComponents() {
		return false;
	}
	@Override
	public void setOldVersion(ISzComponent oldVersion) {
		throw new UnsupportedOperationException();
	}
	@Override
	public ISzComponent getOldVersion() {
		throw new UnsupportedOperationException();
	}
	@Override
	public void setReusable(boolean isReusable) {
		throw new UnsupportedOperationException();
	}
	@Override
	public boolean isReusable() {
		return false;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
