/*
 * Wraps a characteristic info structure from the backend as a design-time characteristic. Its
 * IS_STRUCTURE flag is read once in the constructor, so isStructure never touches the structure
 * again.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.designtimeinfo;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderObject;

public class ProviderDesignTimeCharacteristic extends ProviderObject implements
		IDesignTimeCharacteristic
{
	private final boolean isStructure;

	public ProviderDesignTimeCharacteristic(IRfcStructure charInfo)
	{
		super(charInfo);

		isStructure = charInfo.getBoolean("IS_STRUCTURE");
	}

	@Override
	public boolean isStructure()
	{
		return isStructure;
	}
}
