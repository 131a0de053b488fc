/*
 * Query-view structure member that takes its selection from a matching data cell of the owning
 * query view. Both overrides first look up the cell by the member id. If that fails they scan all
 * data cells for one whose structure member for this structure is this very object. When no cell
 * is found they fall back to the inherited behaviour.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructureMember;

import java.util.List;

public class ProviderQvStructureMember extends ProviderStructureMember implements
		IProviderQvStructureMember {

	public ProviderQvStructureMember(IRfcStructure meta, ProviderStructure structure) {
		super(meta, structure);
	}

	@Override
	public boolean hasSelection() {
		// Both casts assume the info object is a ProviderInfoObject whose service base is a
		// ProviderQueryView.
		ProviderQueryView providerQueryView = (ProviderQueryView) ((ProviderInfoObject) getInfoObject())
				.getServiceBase();
		ProviderQvDataCell dc = providerQueryView.getDataCellByKid(getId());
		if (dc == null) {
			List dataCells = providerQueryView.getDataCells();
			for (int i = 0, count = dataCells.size(); i < count; i++) {
				dc = (ProviderQvDataCell) dataCells.get(i);
				// Members are compared by identity, and dc is reset to null on each miss, so a
				// scan that finds nothing leaves it null for the fallback.
				if (dc.getStructureMember((IProviderQvStructure) getInfoObject()) == this)
					break;
				else
					dc = null;
			}
		}
		if (dc != null)
			return dc.hasSelection();
		else
			return super.hasSelection();
	}

	@Override
	public IProviderSelection getSelection() {
		// Same lookup as in hasSelection, returning the selection of the cell that was found.
		ProviderQueryView providerQueryView = (ProviderQueryView) ((ProviderInfoObject) getInfoObject())
				.getServiceBase();
		ProviderQvDataCell dc = providerQueryView.getDataCellByKid(getId());
		if (dc == null) {
			List dataCells = providerQueryView.getDataCells();
			for (int i = 0, count = dataCells.size(); i < count; i++) {
				dc = (ProviderQvDataCell) dataCells.get(i);
				if (dc.getStructureMember((IProviderQvStructure) getInfoObject()) == this)
					break;
				else
					dc = null;
			}
		}
		if (dc != null)
			return dc.getSelection();
		else
			return super.getSelection();
	}
}
