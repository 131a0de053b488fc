/*
 * Registers each query view capability constant by name in a shared sorted map while it is
 * constructed, so get("PIVOTING") returns the PIVOTING instance.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provider capabilities of a query view
 */
public class ProviderQueryViewCapability extends CapabilityBase
{
	// Static instances
	public final static ProviderQueryViewCapability FLAT_LIST = new ProviderQueryViewCapability("FLAT_LIST");
	public final static ProviderQueryViewCapability PIVOTING = new ProviderQueryViewCapability("PIVOTING");
	public final static ProviderQueryViewCapability NESTED_RESULT_SET_SORTING = new ProviderQueryViewCapability("NESTED_RESULT_SET_SORTING");
	public final static ProviderQueryViewCapability NESTED_RESULT_SET_SORTING_BY_VALUES = new ProviderQueryViewCapability("NESTED_RESULT_SET_SORTING_BY_VALUES");


	private static Map instances;
	
	/**
	 * Protected so subclasses can add names to the same map; a second object built with an
	 * existing name replaces the earlier map entry.
	 */
	protected ProviderQueryViewCapability(final String providerCapability)
	{
		super(providerCapability);
		
		if (instances == null)
			instances = new TreeMap();
		
		// add to instances
		instances.put(providerCapability, this);
	}
	
	/**
	 * Yields null when no constant was registered under the given name.
	 */
	public static ProviderQueryViewCapability get(final String capabilityName)
	{
		return (ProviderQueryViewCapability) instances.get(capabilityName);
	}

}
