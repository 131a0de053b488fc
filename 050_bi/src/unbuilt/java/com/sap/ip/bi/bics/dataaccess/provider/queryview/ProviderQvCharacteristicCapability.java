/*
 * Maps characteristic capability names to their constants through a static sorted map that the
 * constructor fills.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provider capabilities of a query view characteristic
 */
public class ProviderQvCharacteristicCapability extends CapabilityBase
{
	// Static instances
	public final static ProviderQvCharacteristicCapability DRILL_DOWN = new ProviderQvCharacteristicCapability("DRILL_DOWN");
	public final static ProviderQvCharacteristicCapability AGGREGATION = new ProviderQvCharacteristicCapability("AGGREGATION");
	public final static ProviderQvCharacteristicCapability RESULT_SET_SORTING = new ProviderQvCharacteristicCapability("RESULT_SET_SORTING");

	/**
	 * Must stay without an initializer, since the three constants are created before this field
	 * would be assigned.
	 */
	private static Map instances;
	
	protected ProviderQvCharacteristicCapability(final String providerCapability)
	{
		super(providerCapability);
		
		if (instances == null)
			instances = new TreeMap();
		
		// add to instances
		instances.put(providerCapability, this);
	}
	
	/**
	 * For example, get("AGGREGATION") returns AGGREGATION and an unregistered name returns null.
	 */
	public static ProviderQvCharacteristicCapability get(final String capabilityName)
	{
		return (ProviderQvCharacteristicCapability) instances.get(capabilityName);
	}
}
