/*
 * Describes one fixed set of selection capabilities for hierarchies, shared by all callers through
 * getInstance. The only capability is pattern selection. Literals may be shown as display key or
 * as text, and no attributes take part in selection. The lists are filled once in the static
 * initializer and returned directly, so callers see the same list objects.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderHierarchySelectionCapabilities implements IProviderSelectionCapabilities {

	private static ProviderHierarchySelectionCapabilities instance;

	/**
	 * Holds only PATTERN after static initialization; supports checks membership in this list.
	 */
	private static List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>(
			1);

	/**
	 * Holds DISPLAY_KEY and TEXT in that order; the initial capacity of 3 exceeds the two entries
	 * added.
	 */
	private static List<Presentation> presentations = new ArrayList<Presentation>(3);

	static {
		capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
		presentations.add(Presentation.DISPLAY_KEY);
		presentations.add(Presentation.TEXT);
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	static ProviderHierarchySelectionCapabilities getInstance() {
		if (instance == null)
			instance = new ProviderHierarchySelectionCapabilities();
		return instance;
	}

	private ProviderHierarchySelectionCapabilities() {
	}

	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities() {
		// Returns the shared static list itself, so a change made by any caller would be seen by
		// every other user.
		return capabilities;
	}

	public List<Presentation> getSupportedLiteralPresentations() {
		return presentations;
	}

	/**
	 * No attribute is selectable, which is why the per-attribute lookup below returns null for
	 * every argument.
	 */
	public List<IProviderAttribute> getAttributesForSelection() {
		return Collections.emptyList();
	}

	public IProviderSelectionCapabilities getAttributeSelectionCapabilities(
			IProviderAttribute attribute) {
		return null;
	}
}
