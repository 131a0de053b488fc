/*
 * Thin wrapper over a provider level that forwards its number and text; DtNode finds its wrapper
 * by comparing getProviderLevel with the provider level by identity.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtLevel;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtLevel;

class DtLevel implements IDtLevel
{
	private final IProviderDtLevel providerLevel;

	DtLevel( IProviderDtLevel providerLevel )
	{
		this.providerLevel = providerLevel;
	}

	@Override
	public int getLevelNumber()
	{
		return providerLevel.getLevelNumber();
	}

	@Override
	public String getLevelText()
	{
		return providerLevel.getLevelText();
	}

	IProviderDtLevel getProviderLevel()
	{
		return providerLevel;
	}
}
