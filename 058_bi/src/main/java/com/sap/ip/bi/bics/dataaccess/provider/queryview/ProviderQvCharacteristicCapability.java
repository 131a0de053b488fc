/*
 * Registry of named characteristic capabilities. Each constant registers itself by name in a
 * static sorted map when constructed, and get returns it by name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

public class ProviderQvCharacteristicCapability extends CapabilityBase {
	
	public static final ProviderQvCharacteristicCapability DRILL_DOWN = new ProviderQvCharacteristicCapability("DRILL_DOWN");
	public static final ProviderQvCharacteristicCapability AGGREGATION = new ProviderQvCharacteristicCapability("AGGREGATION");
	public static final ProviderQvCharacteristicCapability RESULT_SET_SORTING = new ProviderQvCharacteristicCapability("RESULT_SET_SORTING");

	protected ProviderQvCharacteristicCapability(String name)
	{
		super(name);
		// Lazy creation is needed because the constants are built before the uninitialized field
		// declaration is reached.
		if(instances == null)
		{
			instances = new TreeMap<>();
		}
		instances.put(name, this);
	}
	
	public static ProviderQvCharacteristicCapability get(String name)
	{
		// Returns null for an unknown name, and a null name throws.
		return instances.get(name);
	}
	
	private static Map<String, ProviderQvCharacteristicCapability> instances;
}
