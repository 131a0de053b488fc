package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Capabilities regarding specialties of hierarchy {@link IProviderMdHierarchy}
 * 
 *
 
 */
public class ProviderMdHierarchyCapability extends CapabilityBase {
	/**
	 * Leaves in hierarchy are not unique
	 */
	public static final ProviderMdHierarchyCapability NONE_UNIQUE_LEAVES = new ProviderMdHierarchyCapability("NONE_UNIQUE_LEAVES");

	/**
	 * Metadata is time dependent
	 */
	public static final ProviderMdHierarchyCapability IS_TIME_DEPENDENT = new ProviderMdHierarchyCapability("IS_TIME_DEPENDENT");

	/**
	 * The metadata has a validity time span
	 */
	public static final ProviderMdHierarchyCapability  HAS_VALIDITY_TIME_SPAN = new ProviderMdHierarchyCapability ("HAS_VALIDITY_TIME_SPAN");

	/**
	 * Node with textual member are displayed above the leaves
	 */
	public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_TOP = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_TOP");

	/**
	 * Node with textual member are displayed belows the leaves
	 */
	public static final ProviderMdHierarchyCapability NODE_ALIGNMENT_BOTTOM = new ProviderMdHierarchyCapability("NODE_ALIGNMENT_BOTTOM");

	// no initializer: the constants above fill the map while the class is initialized
	private static Map<String, ProviderMdHierarchyCapability> instances;

	/**
	 * Runs once per constant during class initialization; subclasses using this protected
	 * constructor register in the same map.
	 */
	protected ProviderMdHierarchyCapability(String constant) {
		super(constant);
		// The first constant creates the map. A field initializer would run after the constants
		// above, replacing the filled map with an empty one.
		if (instances == null) {
			instances = new TreeMap<String, ProviderMdHierarchyCapability>();
		}
		// Keyed by name, so a repeated name replaces the earlier constant.
		instances.put(constant, this);
	}

    /**
     * Calling this triggers class initialization first, so the map already holds all constants; an
     * unknown name yields null.
     */
    public static ProviderMdHierarchyCapability get(String constant) {
        return instances.get(constant);
    }
}
