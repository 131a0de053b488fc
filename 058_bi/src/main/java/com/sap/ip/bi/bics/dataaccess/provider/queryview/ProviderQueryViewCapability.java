/*
 * Registry of named query-view capabilities on top of the selector capabilities. Each constant
 * puts itself into a static sorted map by name as it is constructed, and get looks instances up by
 * that name, including those made by subclasses.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.ProviderSelectorCapability;

import java.util.Map;
import java.util.TreeMap;

/**
 * List of capabilities that the QueryView service provides.
 *
 */
public class ProviderQueryViewCapability extends ProviderSelectorCapability
	{

	public static final ProviderQueryViewCapability FLAT_LIST = new ProviderQueryViewCapability("FLAT_LIST");
	public static final ProviderQueryViewCapability PIVOTING = new ProviderQueryViewCapability("PIVOTING");
	
	public static final ProviderQueryViewCapability NESTED_RESULT_SET_SORTING = new ProviderQueryViewCapability("NESTED_RESULT_SET_SORTING");
    public static final ProviderQueryViewCapability NESTED_RESULT_SET_SORTING_BY_VALUES = new ProviderQueryViewCapability("NESTED_RESULT_SET_SORTING_BY_VALUES");

    /** The query view is in planning mode, although providing a NOP implementation for planning */
    public static final ProviderQueryViewCapability PLANNING_ENABLED_NOP = new ProviderQueryViewCapability("PLANNING_ENABLED_NOP");

	protected ProviderQueryViewCapability(String name)
		{
			super(name);
			// The map is created lazily because the constants run this constructor before the
			// field declaration below is reached, and that declaration has no initializer, so it
			// does not wipe these entries.
			if(instances == null)
			{
				instances = new TreeMap<>();
			}
			// A repeated name replaces the earlier instance, and a null name makes the TreeMap
			// throw NullPointerException.
			instances.put(name, this);
		}
	
	public static ProviderQueryViewCapability get(String name)
	{
		// Returns null for an unregistered name.
		return instances.get(name);
	}
	
	private static Map<String, ProviderQueryViewCapability> instances;

}
