/*
 * Represents one member of a structure in a query view, together with the data cells, selection
 * and key figure that belong to it. getDataCells scans every data cell of the query view once and
 * keeps the ones whose structure member for this structure is this object, in a locked list.
 * onEvent drops that cached list when the event comes from the query view's data-cell list, so the
 * next call rebuilds it. Selection and key figure exist only when the provider member implements
 * IProviderStructureMemberDetails, and each is wrapped once and reused.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

public class QvStructureMember extends QvCharacteristicMember implements
		IQvStructureMemberInternal {

	private Selection selection;

	private IModifiableListBase<IQvDataCell> dataCells;

	private IMdKeyfigure keyfigure = null;

	public QvStructureMember(
			final IQvStructureInternal qvCharacteristic,
			final IProviderQvCharacteristicMember providerMember) {
		super(qvCharacteristic, providerMember);
	}

	public IUnmodifiableList<IQvDataCell> getDataCells() {
		if (dataCells == null) {
			final IUnmodifiableList<? extends IQvDataCellInternal> allDataCells = getQueryView()
					.getDataCells();
			// The size only sets the list's starting capacity. With 12 data cells and 3 members it
			// starts at 12 / 3 = 4; when there are no more cells than members it starts at 1.
			final int memberSize = characteristic.getMembers().size();

			final int size;
			if (allDataCells.size() > memberSize) {
				size = allDataCells.size() / memberSize;
			} else {
				size = 1;
			}
			dataCells = ModifiableList.createModifiableList(
					getSessionAnchor(), size);
			final int dataCellsSize = allDataCells.size();
			for (int i = 0; i < dataCellsSize; i++) {
				final IQvDataCellInternal dataCell = allDataCells.get(i);
				// Cells are matched by identity, so a cell belongs here only if it reports this
				// exact member object for this member's own structure.
				if (dataCell.getStructureMember((IQvStructure)characteristic) == this) {
					dataCells.add(dataCell);
				}
			}
			// The cached list is locked so callers cannot change it; it stays in place until
			// onEvent clears it.
			dataCells.setLocked(true);
		}

		return dataCells;
	}

	public boolean hasSelection() {
		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerMember)
					.hasSelection();
		}
		return false;
	}

	public ISelection getSelection() {
		if (!hasSelection()) {
			return null;
		}
		if (selection == null) {
			selection = new Selection(getSelector(),
					((IProviderStructureMemberDetails) providerMember)
							.getSelection(), false);
		}
		return selection;
	}

	public boolean hasKeyfigure() {
		if (providerMember instanceof IProviderStructureMemberDetails) {
			return ((IProviderStructureMemberDetails) providerMember)
					.hasKeyfigure();
		}
		return false;
	}

	public IMdKeyfigure getKeyfigure() {
		// A missing key figure is not remembered, so hasKeyfigure is asked again on every call
		// while the provider has none.
		if (keyfigure == null && hasKeyfigure()) {
			keyfigure = new MdKeyfigure(
					(SelectionObject) characteristic.getSelector(),
					((IProviderStructureMemberDetails) providerMember)
							.getKeyfigure());
		}
		return keyfigure;
	}

	public void onEvent(final IEvent event) {
		if (event.getSourceObject() == getQueryView().getDataCells()) {
			dataCells = null;
		}
	}

	@Override
	public String toString() {
		// This is an identity check against the query view's first structure. A member of any
		// other structure is labelled as structure 2.
		if (characteristic == getQueryView().getStructure(0)) {
			return ("Structure 1 member " + memberId + ":" + getText());
		} else {
			return ("Structure 2 member " + memberId + ":" + getText());
		}
	}
}
