/*
 * Reports which selection features a characteristic selection offers. Single members, multiple
 * components, ranges, intervals, excluding and nodes are listed as supported, while patterns,
 * attribute members and exits are listed as unsupported. Support queries go to one static
 * capability object built from these two arrays, so every instance gives the same answers.
 * Attribute selection is not offered, and both attribute methods return null.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;

import java.util.ArrayList;
import java.util.List;

public class BIProviderSelectionCapability implements IProviderSelectionCapabilities {

	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation(BIProviderSelectionCapability.class);

	private static final CapabilityBase[] SUPPORTED = new CapabilityBase[] {
			ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
			ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS,
			ProviderSelectionCapabilitiesCapability.RANGE,
			ProviderSelectionCapabilitiesCapability.INTERVAL,
			ProviderSelectionCapabilitiesCapability.EXCLUDING,
			ProviderSelectionCapabilitiesCapability.NODE };

	private static final CapabilityBase[] NOT_SUPPORTED = new CapabilityBase[] {
			ProviderSelectionCapabilitiesCapability.PATTERN,
			ProviderSelectionCapabilitiesCapability.ATTRIBUTE_MEMBERS,
			ProviderSelectionCapabilitiesCapability.EXIT };

	/**
	 * Built once when the class loads and shared by all instances; supports and
	 * getSupportedCapabilities only delegate to it, adding trace calls.
	 */
	private static final IProviderCapability CAPABILITIES = new BIProviderCapability(
			SUPPORTED, NOT_SUPPORTED);

	
	public BIProviderSelectionCapability() {
		try {
			traceLocation.entering("BIProviderSelectionCapability()");
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * @return empty list.
	 */
	
	public List getSupportedLiteralPresentations() {
		try {
			traceLocation.entering("getSupportedLiteralPresentations()");
			// Each call returns a new empty list, so a caller that modifies it affects no other
			// caller.
			return new ArrayList<String>();
		} finally {
			traceLocation.exiting();
		}
	}

	
	public List<CapabilityBase> getSupportedCapabilities() {
		try {
			traceLocation.entering("getSupportedCapabilities()");
			return CAPABILITIES.getSupportedCapabilities();
		} finally {
			traceLocation.exiting();
		}
	}

	/**
	 * @return null, attribute selection is not supported.
	 */
	
	public List getAttributesForSelection() {
		// Returns null rather than an empty list, so callers must check for null before iterating.
		return null;
	}

	
	public IProviderSelectionCapabilities getAttributeSelectionCapabilities(
			IProviderAttribute attribute) {
		// The attribute argument is ignored, and the result is null for every attribute.
		return null;
	}

	
	public boolean supports(CapabilityBase capability) {
		try {
			traceLocation.entering("supports(CapabilityBase capability)",
					new Object[] { capability });
			return CAPABILITIES.supports(capability);
		} finally {
			traceLocation.exiting();
		}
	}

}
