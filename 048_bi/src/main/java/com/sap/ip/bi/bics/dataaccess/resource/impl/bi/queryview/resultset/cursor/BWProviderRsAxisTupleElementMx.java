/*
 * Supplies the data of one element, meaning one characteristic position, in the current axis
 * tuple. refreshData caches the provider characteristic for the element's index along with the
 * axis and result set, whose member accessors later back the characteristic member provider
 * created here. On each cursor move, notifyAxisCursorChange takes the line-table row the owning
 * tuple recorded for this element, positions the axis's shared accessor on it and copies member
 * index, level and drill state to the consumer element.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.TupleElementAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

public class BWProviderRsAxisTupleElementMx extends ProviderRsAxisTupleElementMx
{
	private IProviderQvCharacteristic m_providerCharacteristic;
	private BWProviderRsAxisTupleMx m_providerTupleMx;
	private BWProviderRsAxisMx m_providerAxis;
	private BWProviderResultSetMx m_providerResultSet;
	private int m_memberIndex = -1;

	protected BWProviderRsAxisTupleElementMx(BWProviderRsAxisTupleMx tuple)
	{
		this.m_providerTupleMx = tuple;
	}

	public void destroy()
	{
		m_providerTupleMx = null;
		m_memberIndex = -1;
	}

	public void refreshData()
	{
		m_providerCharacteristic = m_providerTupleMx.getProviderCharacteristic(getTupleElement().getIndex());
		m_providerAxis = m_providerTupleMx.getAxis();
		m_providerResultSet = m_providerAxis.getResultSet();
		m_memberIndex = -1;
	}

	public void notifyAxisCursorChange(int newIndex, int delta)
	{
		IRsAxisTupleElementMx tupleElement = getTupleElement();
		int tupleElementIndex = tupleElement.getIndex();
		// Reads the row the owning tuple stored for this element while walking to the new tuple,
		// so the tuple's own notifyAxisCursorChange has to have run for this index first.
		int tupleElementAccessorIndex = m_providerTupleMx.getTupleElementAccessorIndex(tupleElementIndex);
		BWProviderRsAxisMx providerAxis = m_providerTupleMx.getAxis();
		TupleElementAccessor tupleElementAccessor = providerAxis.getTupleElementAccessor();
		// The accessor is shared by every element of the axis, so it is repositioned here before
		// any field is read.
		tupleElementAccessor.setRow(tupleElementAccessorIndex);
		int oldMemberIndex = m_memberIndex;
		// The member table index is 1-based; subtracting one gives a 0-based index, e.g. 5 becomes
		// 4.
		m_memberIndex = tupleElementAccessor.getMemberTableIndex() - 1;
		// Only a move of exactly one tuple makes the old member index the neighbour's; e.g. old 4
		// and new 4 with delta 1 marks the element as repeating, while any jump leaves the flag
		// false.
		if (delta == 1)
		{ // consecutive, can compare with previous
			tupleElement.setIsSameAsPrevious(oldMemberIndex == m_memberIndex);
		}
		else
		{ // random, cannot compare
			tupleElement.setIsSameAsPrevious(false);
		}
		tupleElement.setDisplayLevel(tupleElementAccessor.getLevel());
		tupleElement.setInitialDrillState(tupleElementAccessor.getDrillState());
	}

	int getMemberIndex()
	{
		return m_memberIndex;
	}

	MemberAccessor getMemberAccessor()
	{
		return m_providerResultSet.getMemberAccessor();
	}

	MemberPresentationAccessor getMemberPresentationAccessor()
	{
		return m_providerResultSet.getMemberPresentationAccessor();
	}

	IProviderQvCharacteristic getProviderQvCharacteristic()
	{
		return m_providerCharacteristic;
	}

	@Override
	public ProviderQvCharacteristicMemberMx createCharacteristicMemberProvider()
	{
		return new BWProviderQvCharacteristicMemberMx(this);
	}


}
