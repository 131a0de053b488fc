/*
 * Wraps a provider dimension as a design-time object together with the characteristics its creator
 * hands in. getCharacteristics returns that same list as given, so the dimension itself never
 * builds its characteristics from the provider.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube.IDtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;

public class DtDimension
	extends DtObject<IProviderDtDimension>
	implements IDtDimension
{
	private final IUnmodifiableList<DtCharacteristic> dimensionCharacteristics;
	
	public DtDimension( IProviderDtDimension providerDimension, IUnmodifiableList<DtCharacteristic> dimensionCharacteristics )
	{
		super(providerDimension);
		this.dimensionCharacteristics = dimensionCharacteristics;
	}

	@Override
	public IUnmodifiableList<DtCharacteristic> getCharacteristics()
	{
		return dimensionCharacteristics;
	}
}
