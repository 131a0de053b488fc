package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Defines a set of constants for hierarchy capabilities.
 */
public class ProviderHierarchyCapability extends CapabilityBase
{
	/**
	 * The data provider supports level hiding.
	 */
	public static final ProviderHierarchyCapability LEVEL_HIDING = new ProviderHierarchyCapability("LEVEL_HIDING");

	/** Maps constants to singleton instances. */
	private static Map<String, ProviderHierarchyCapability> instances;

	/**
	 * Create a new singleton instance.
	 * @param constant
	 */
	protected ProviderHierarchyCapability(String constant)
	{
		super(constant);
		// Static fields initialize in textual order, so LEVEL_HIDING runs this constructor before
		// instances has a value, and the map is made on first use. An initializer on instances
		// would run later and wipe the entry.
		if (instances == null)
			instances = new TreeMap();

		instances.put(constant, this);
	}

	/**
	 * get an instance of ProviderHierarchyCapability
	 *
	 * @param constant
	 * @return requested instance
	 */
	public static ProviderHierarchyCapability get(String constant)
	{
		// Returns null for an unknown constant.
		return instances.get(constant);
	}
}
