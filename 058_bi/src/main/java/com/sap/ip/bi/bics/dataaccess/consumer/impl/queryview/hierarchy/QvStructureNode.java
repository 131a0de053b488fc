/*
 * Represents one member of a query-view structure as a hierarchy node and adds lazily built views
 * of its data cells, selection and key figure. Data cells are collected by scanning every cell of
 * the query view and keeping those whose structure member is this node; the cached list is dropped
 * when an event comes from the query view's data-cell list, and the next call rebuilds it. A
 * selection or key figure exists only when the provider member implements
 * IProviderStructureMemberDetails and reports one; otherwise the getters return null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvStructureNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;

public class QvStructureNode
		extends QvNode
		implements IQvStructureNode, IEventListener
{

	private Selection selection;

	private IModifiableListBase<IQvDataCell> dataCells;

	private IMdKeyfigure keyfigure = null;

	public QvStructureNode(IQvHierarchyInternal hierarchy, IProviderNode providerStructureNode)
	{
		super(hierarchy, providerStructureNode);
	}

	public IUnmodifiableList<IQvDataCell> getDataCells()
	{
		if (this.dataCells == null)
		{
			IUnmodifiableList<? extends IQvDataCellInternal> allDataCells = this.getQueryView().getDataCells();
			// Capacity assumes cells spread evenly over the structure's members: 12 cells and 4
			// members give 4 per member. With no more cells than members, a single cell is
			// expected.
			int memberSize = this.characteristic.getMembers().size();
			int size;
			if (allDataCells.size() > memberSize)
			{
				size = allDataCells.size() / memberSize;
			}
			else
			{
				size = 1;
			}
			this.dataCells = ModifiableList.createModifiableList(this.getSessionAnchor(), size);
			int dataCellsSize = allDataCells.size();
			for (int i = 0; i < dataCellsSize; ++i)
			{
				IQvDataCellInternal dataCell = allDataCells.get(i);
				// The test compares identity, so a cell belongs to this node only if its member
				// for this structure is this exact object, not an equal one.
				if (dataCell.getStructureMember((IQvStructure) this.characteristic) == this)
				{
					this.dataCells.add(dataCell);
				}
			}
		}
		return this.dataCells;
	}

	public boolean hasSelection()
	{
		// Returns false whenever the provider member has no structure-member details.
		if (this.providerMember instanceof IProviderStructureMemberDetails)
		{
			return ((IProviderStructureMemberDetails) this.providerMember).hasSelection();
		}
		return false;
	}

	public ISelection getSelection()
	{
		// Returns null, not an empty selection, when the provider reports none; otherwise the
		// Selection is created once and reused.
		if (!this.hasSelection())
		{
			return null;
		}
		if (this.selection == null)
		{
			this.selection = new Selection(this.getSelector(), ((IProviderStructureMemberDetails) this.providerMember).getSelection(), false);
		}
		return this.selection;
	}

	public boolean hasKeyfigure()
	{
		if (this.providerMember instanceof IProviderStructureMemberDetails)
		{
			return ((IProviderStructureMemberDetails) this.providerMember).hasKeyfigure();
		}
		return false;
	}

	public IMdKeyfigure getKeyfigure()
	{
		// The key figure is cached once it is built. While none exists, hasKeyfigure is asked
		// again on each call and null is returned.
		if (this.keyfigure == null && this.hasKeyfigure())
		{
			this.keyfigure = new MdKeyfigure((SelectionObject) this.characteristic.getSelector(),
				((IProviderStructureMemberDetails) this.providerMember).getKeyfigure());
		}
		return this.keyfigure;
	}

	public void onEvent(IEvent event)
	{
		// Only events whose source is the query view's data-cell list clear the cache;
		// getDataCells then rebuilds it on its next call.
		if (event.getSourceObject() == this.getQueryView().getDataCells())
		{
			this.dataCells = null;
		}
	}

	@Override
	public String toString()
	{
		// The label compares identity with the first structure, so any other characteristic is
		// labelled as structure 2.
		if (this.characteristic == this.getQueryView().getStructure(0))
		{
			return "Structure 1 member " + this.memberId + ":" + this.getText();
		}
		else
		{
			return "Structure 2 member " + this.memberId + ":" + this.getText();
		}
	}

	public QvFormula.FormulaElementType getFormulaElementType()
	{
		return
		null;
	}
}
