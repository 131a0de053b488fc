/*
 * Keeps one instance per hierarchy capability name in a static sorted map, filled as each constant
 * is built, so get can turn a name string back into its constant.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provider capabilities of a hierarchy
 */
public class ProviderMdHierarchyCapability extends CapabilityBase
{
	// Static instances
	public static final ProviderMdHierarchyCapability NONE_UNIQUE_LEAVES = new ProviderMdHierarchyCapability("NONE_UNIQUE_LEAVES");
	public static final ProviderMdHierarchyCapability IS_TIME_DEPENDENT = new ProviderMdHierarchyCapability("IS_TIME_DEPENDENT");
	public static final ProviderMdHierarchyCapability HAS_VALIDITY_TIME_SPAN = new ProviderMdHierarchyCapability("HAS_VALIDITY_TIME_SPAN");
	public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_TOP = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_TOP");
	public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_BOTTOM = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_BOTTOM");

	/**
	 * Left without an initializer: the constants above are built first, so an initializer here
	 * would run after them and replace the filled map with an empty one.
	 */
	private static Map instances;
	
	protected ProviderMdHierarchyCapability(final String providerCapability)
	{
		super(providerCapability);
		
		// The first constant constructed creates the map and later ones reuse it.
		if (instances == null)
			instances = new TreeMap();
		
		// add to instances
		instances.put(providerCapability, this);
	}
	
	/**
	 * Returns null for an unknown name, while a null name throws NullPointerException from the
	 * TreeMap lookup.
	 */
	public static ProviderMdHierarchyCapability get(final String capabilityName)
	{
		return (ProviderMdHierarchyCapability) instances.get(capabilityName);
	}
}
