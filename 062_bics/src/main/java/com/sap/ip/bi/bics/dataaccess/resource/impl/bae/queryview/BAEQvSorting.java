/*
 * Sorting for a query-view object that adds sorting by a data cell value and a package-level
 * switch to hierarchy sorting; the current type and the supported types come from the inherited
 * sorting state.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESorting;

import java.util.List;

public class BAEQvSorting extends BAESorting implements IProviderQvSorting {
	IProviderQvDataCell dataCell;
	private boolean sortByCell; 

	public BAEQvSorting(BAEInfoObject baseObject, Sorting.Type type) {
		super(baseObject, type);
	}

	@Override
	public IProviderQvDataCell getDataCell() {
		// A cell kept from an earlier DATA_CELL_VALUE sort stays stored after the type changes but
		// is hidden here.
		if (getType() != Sorting.Type.DATA_CELL_VALUE) {
			return null;
		}
		return dataCell;
	}

	@Override
	public void set(IProviderQvDataCell dataCell) {
		// Setting the same cell, by reference, while already sorting by cell does nothing; any
		// other call stores the cell, switches the type and raises STATE_CHANGED.
		if (getType() != Sorting.Type.DATA_CELL_VALUE
				|| getDataCell() != dataCell) {
			this.dataCell  = dataCell;
			sortType = Sorting.Type.DATA_CELL_VALUE;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * Raises no event; callers such as BAEQvHierarchySorting raise it themselves.
	 */
	void setSortByHierarchyType() {
		sortType = Sorting.Type.HIERARCHY;
	}

	@Override
	public List getTypes() {
		return supportedTypes;
	}

	@Override
	public Sorting.Type getType() {
		return sortType;
	}
}
