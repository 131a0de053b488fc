package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristicMember;

/**
 * Characteristic member implementation used in Query Views
 * 
 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember
 *
 */
public class ProviderQvCharacteristicMember extends ProviderCharacteristicMember implements IProviderQvCharacteristicMember
{
    /**
     * Constructor.
     * 
     * @param sid Surrogate id of the member.
     * @param characteristic Characteristic of this member.
     */
	public ProviderQvCharacteristicMember(int sid,ProviderCharacteristic characteristic)
	{
		// Created by ProviderQvCharacteristic.createMember only for sid 0 and above. Negative sids
		// become ProviderQvNode instead.
		super(sid,characteristic);
	}
}
