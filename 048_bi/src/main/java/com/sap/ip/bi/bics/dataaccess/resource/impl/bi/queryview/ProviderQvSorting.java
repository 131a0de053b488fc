/*
 * Extends the selector sorting with sorting by a data cell's value, kept in the inherited state
 * record. set writes type code W, resets ATTRIBUTE_ID to 0, stores the cell id and raises
 * STATE_CHANGED; getDataCell reads that id back and resolves it through the query view's data cell
 * list. The VALUE capability is added at construction and four sorting types are reported.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.ProviderQvSortingCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSorting;

import java.util.Arrays;
import java.util.List;

/**
 * Implementation of {@link IProviderQvSorting}.
 */
public class ProviderQvSorting extends ProviderSorting implements IProviderQvSorting {
	protected ProviderQueryView queryView;

	/**
     * Defines the supported sorting types so they don't have to be created every time the function
     * is queried.
     */
    private static final List supportedTypes = Arrays.asList(new Object[] {
        Sorting.Type.MEMBERS,
        Sorting.Type.HIERARCHY,
        Sorting.Type.SELECTION,
        Sorting.Type.DATA_CELL_VALUE
    });

	public ProviderQvSorting(ProviderQueryView queryView,
			ProviderInfoObject baseObject, IRfcStructure jcoSorting) {
		super(baseObject, jcoSorting);
		this.queryView = queryView;
		capabilities.add(ProviderQvSortingCapability.VALUE);
	}

	public void set(IProviderQvDataCell dataCell) {
		
		// Skips the update when this sorting already uses the same data cell, so a repeated call
		// raises no event; the cast requires a ProviderQvDataCell.
		if (getType() != Sorting.Type.DATA_CELL_VALUE || getDataCell() != dataCell){
			
			state.set("TYPE", "W");
			state.set("ATTRIBUTE_ID", 0);
			state.set("DATA_CELL_ID", ((ProviderQvDataCell)dataCell).getId() );
			
			raiseEvent(EventTypes.STATE_CHANGED);
		}		
	}

	/**
	 * @see IProviderQvSorting
	 */
	public IProviderQvDataCell getDataCell() {
		// Returns null for any other type; otherwise the query view's data cell list must be an
		// IObjectListBase for the lookup by id.
		if(getType() != Sorting.Type.DATA_CELL_VALUE ){
			return null;
		}
		
		int dataCellId = state.getInt("DATA_CELL_ID");
		return (IProviderQvDataCell)((IObjectListBase)queryView.getDataCells()).getById(dataCellId);
	}

	@Override
	public List getTypes(){
		// Each call returns the same shared list, which Arrays.asList makes fixed in size.
		return supportedTypes;
	}
	
}
