/*
 * Maps each variable selection type to its selection capabilities. SingleValue gives
 * SINGLE_MEMBER, Interval gives INTERVAL, and Range gives RANGE, EXCLUDING and PATTERN.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.List;

public enum BAEVariableSelectionType 
{
	SingleValue, Interval, Range;
	
	/**
	 * Each call returns a new, mutable list, so callers may add entries without affecting other
	 * callers.
	 */
	public List<ProviderSelectionCapabilitiesCapability> getSelectionCapabilities()
	{
		List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
		if (this.equals(SingleValue))
		{
			capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
		}
		else if (this.equals(Interval))
		{
			capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
		}
		else if (this.equals(Range))
		{
			capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
			capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
			capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
		}
		
		return capabilities;
	}
}
