package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;

import java.util.Map;
import java.util.TreeMap;

/**
 * Allowed types of selections on some dimension of the selector space.
 */
public final class ProviderSelectionCapabilitiesCapability extends CapabilityBase
{

	/**
	 * Defines the capability for single member selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability SINGLE_MEMBER =
		new ProviderSelectionCapabilitiesCapability("SELECTION_SINGLE_MEMBER");

	/**
	 * Defines the capability for interval selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability INTERVAL =
		new ProviderSelectionCapabilitiesCapability("SELECTION_INTERVAL");

	/**
	 * Defines the capability for range selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability RANGE = new ProviderSelectionCapabilitiesCapability("SELECTION_RANGE");

	/**
	 * Defines the capability for pattern selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability PATTERN =
		new ProviderSelectionCapabilitiesCapability("SELECTION_PATTERN");
		
	/**
	 * The capability of exclusion selection
	 */
	public static final ProviderSelectionCapabilitiesCapability EXCLUDING =
		new ProviderSelectionCapabilitiesCapability("SELECTION_EXCLUDING");

	/**
	 * Defines the capability of multiple components.
	 */
	public static final ProviderSelectionCapabilitiesCapability MULTIPLE_COMPONENTS =
		new ProviderSelectionCapabilitiesCapability("SELECTION_MULTIPLE_COMPONENTS");

	/**
	 * Defines the capability of multiple hierarchies.
	 */
	public static final ProviderSelectionCapabilitiesCapability MULTIPLE_HIERARCHIES =
		new ProviderSelectionCapabilitiesCapability("SELECTION_MULTIPLE_HIERARCHIES");

	/**
	 * Defines the capability for node selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability NODE = new ProviderSelectionCapabilitiesCapability("SELECTION_NODE");

	/**
	 * Defines the capability for the exclusion of nodes.
	 */
	public static final ProviderSelectionCapabilitiesCapability EXCLUDING_NODES =
		new ProviderSelectionCapabilitiesCapability("SELECTION_EXCLUDING_NODES");

	/**
	 * Defines the capability for attribute selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability ATTRIBUTE_MEMBERS =
		new ProviderSelectionCapabilitiesCapability("SELECTION_ATTRIBUTE_MEMBERS");

	/**
	 * Defines the capability for calling Exit selection.
	 */
	public static final ProviderSelectionCapabilitiesCapability EXIT = new ProviderSelectionCapabilitiesCapability("EXIT");

	/**
	 * Maps constants to singleton instances.
	 */
	private static Map instances;

	/**
	 * Create a new singleton instance.
	 * 
	 * @param constant
	 *            a unique identifier for the constant
	 */
	protected ProviderSelectionCapabilitiesCapability(String constant)
	{
		super(constant);
		// Static fields initialize in textual order, so every constant above runs this constructor
		// while instances is still null, and the first one creates the map. An initializer on
		// instances would run after the constants and discard everything registered.
		if (instances == null)
			instances = new TreeMap();

		// Keys are the full identifiers, so a repeated identifier replaces the earlier instance.
		instances.put(constant, this);
	}

	/**
	 * Get the constant with the given unique identifier.
	 * 
	 * @param constant
	 *            a unique identifier for the constant
	 * @return the unique instance of this class that represents the constant with the given
	 *         identifier
	 */
	public static ProviderSelectionCapabilitiesCapability get(String constant)
	{
		// Lookups need the full identifier, e.g. "SELECTION_NODE" for NODE, while EXIT is
		// registered as plain "EXIT". An unknown identifier yields null, and a null one makes the
		// TreeMap throw NullPointerException.
		return (ProviderSelectionCapabilitiesCapability) instances.get(constant);
	}
}
