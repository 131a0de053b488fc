/*
 * Works out which kinds of member selection an info object allows, from its selection code and its
 * hierarchy state. supports and getSupportedCapabilities both call setupCapabilities first. That
 * method rebuilds the list only on first use or when the hierarchy's assignment or activity has
 * changed. The list returned is the internal one and is refilled in place on each rebuild.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderInfoObjectSelectionCapabilities implements IProviderSelectionCapabilities
{
	public ProviderInfoObjectSelectionCapabilities(IProviderInfoObject infoObject, String vparsel)
	{
		this.infoObject = infoObject;
		this.vparsel = vparsel;
	}
	
	private void setupCapabilities()
	{
		IProviderHierarchySupport hierarchySupport = null;
		
		boolean assigned = false;
		boolean active = false;
		
		// Objects without hierarchy support are treated as having no assigned and no active
		// hierarchy.
		if (infoObject instanceof IProviderHierarchySupport)
		{
			hierarchySupport = (IProviderHierarchySupport) infoObject;
			assigned = hierarchySupport.isHierarchyAssigned();
			if (assigned)
			{
				active = hierarchySupport.getHierarchy().isActive();
			}
		}
		
		// Rebuilds on the first call or after a change; a change in activity counts only while a
		// hierarchy is assigned. For example, assigned on both calls with active going from false
		// to true forces a rebuild.
		if (!initialized || (hierarchyAssigned != assigned || (hierarchyAssigned && hierarchyActive != active)))
		{
			initialized = true;
			hierarchyAssigned = assigned;
			// When no hierarchy is assigned, the old activity flag is kept, which is harmless
			// because the test above then ignores it.
			if (hierarchyAssigned)
				hierarchyActive = active;
			
			// The list is cleared in place, so a list returned earlier by getSupportedCapabilities
			// changes as well.
			capabilities.clear();
			
			// A missing selection code or an active hierarchy selects the default set and ignores
			// the code. For example, code "I" with an active hierarchy gives SINGLE_MEMBER,
			// MULTIPLE_COMPONENTS and NODE.
			if (vparsel == null || vparsel.length() <= 0 || (hierarchyAssigned && hierarchyActive))
			{
				capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
				capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
				// With an active hierarchy only NODE is added; an assigned but inactive hierarchy
				// adds NODE on top of interval, range and excluding.
				if (hierarchyAssigned && hierarchyActive)
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
				}
				else
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
					capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
					capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
					if (hierarchyAssigned)
					{
						capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
					}
				}
			}
			else
			{
				// Each known code maps to a fixed set; an unknown code leaves the list empty, so
				// supports returns false for everything.
				if ("I".equals(vparsel))
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
				}
				else if ("M".equals(vparsel))
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
					capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
				}
				else if ("S".equals(vparsel))
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
					capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
					capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
					capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
					capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
				}
				else if ("P".equals(vparsel))
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
				}
				else if ("N".equals(vparsel))
				{
					capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
					capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
				}
				else if ("U".equals(vparsel))
				{
					// "U" matches the default branch but without INTERVAL and RANGE.
					capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
					capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
					if (hierarchyAssigned && hierarchyActive)
					{
						capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
					}
					else
					{
						capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
						if (hierarchyAssigned)
						{
							capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
						}
					}
				}
			}
		}
	}
	
	public boolean supports(CapabilityBase capability)
	{
		setupCapabilities();
		return capabilities.contains(capability);
	}

	public List getSupportedCapabilities()
	{
		setupCapabilities();
		return capabilities;
	}

	public List getSupportedLiteralPresentations()
	{
		// Requires the info object to implement IProviderPresentationSupport, or the cast fails.
		return ((IProviderPresentationSupport) infoObject).getPresentations();
	}

	public List getAttributesForSelection()
	{
		// No attribute supports selection, which matches the null returned for attribute
		// capabilities below.
		return Collections.EMPTY_LIST;
	}

	public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute)
	{
		return null;
	}

	private final IProviderInfoObject infoObject;
	private final List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
	private boolean initialized;
	private boolean hierarchyAssigned;
	private boolean hierarchyActive;
	private final String vparsel;
}
