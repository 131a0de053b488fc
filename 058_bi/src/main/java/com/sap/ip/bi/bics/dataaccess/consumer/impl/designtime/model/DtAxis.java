/*
 * Presents one query axis. Scalar settings such as the hierarchy, drill level, zero suppression
 * and result position are read straight from the provider axis on each call. The characteristics
 * are resolved lazily by name through the owning query, so the axis shares the query's
 * DtCharacteristic instances. The list is locked after it is built.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAxis;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAxis;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;

class DtAxis implements IDtAxis
{

	private final IProviderDtAxis providerAxis;
	/**
	 * Needed to reach the session anchor and to resolve characteristics by name.
	 */
	private final DtQuery query;

	private IModifiableListBase<DtCharacteristic> characteristics;

	DtAxis(DtQuery query, IProviderDtAxis axis)
	{
		this.query = query;
		this.providerAxis = axis;
	}

	@Override
	public Axis getName()
	{
		return this.providerAxis.getName();
	}

	@Override
	public boolean isHierarchyActive()
	{
		return this.providerAxis.isHierarchyActive();
	}

	@Override
	public int getHierarchyDrillLevel()
	{
		return this.providerAxis.getHierarchyDrillLevel();
	}

	@Override
	public ZeroSuppressionMode getZeroSuppressionMode()
	{
		return this.providerAxis.getZeroSuppressionMode();
	}

	@Override
	public Alignment getResultPosition()
	{
		return this.providerAxis.getResultPosition();
	}

	@Override
	public IUnmodifiableList<DtCharacteristic> getCharacteristics()
	{
		// The list is built on the first call and kept for the lifetime of the axis, so later
		// changes on the provider side are not reflected.
		if (characteristics == null)
		{
			IProviderDtCharacteristic[] providerCharacteristics = this.providerAxis.getCharacteristics();
			this.characteristics = ModifiableList.createModifiableList(this.query.getApplication().getSessionAnchor(), providerCharacteristics.length);

			for (IProviderDtCharacteristic providerCharacteristic : providerCharacteristics)
			{
				// The query resolves each characteristic by name, so the same instance appears on
				// the axis and in the query.
				DtCharacteristic characteristic = this.query.getCharacteristic(providerCharacteristic.getName());
				characteristics.add(characteristic);
			}
			// Locking keeps callers from changing the cached list that every later call returns.
			characteristics.setLocked(true);
		}
		return characteristics;
	}

	/**
	 * The provider array is read on each call, so the count can be taken before getCharacteristics
	 * builds its list.
	 */
	@Override
	public int countCharacteristics()
	{
		// Avoids instantiation of all characteristics !
		return this.providerAxis.getCharacteristics().length;
	}

}
