/*
 * Reports which selection capabilities and literal presentations a structure selection node
 * allows, through two shared instances that differ only in the onlyKeys flag. The flag picks one
 * of two fixed capability lists, supports checks membership in whichever list is picked, and the
 * only literal presentation offered is TEXT.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.Arrays;
import java.util.List;

/*
 allowed capabilities for a given selection metadata node 
 */
class ProviderDtStructureSelectionCapabilities implements IProviderDtSelectionCapabilities {

	/**
	 * Returned when onlyKeys is true: the same entries as the full list but without PATTERN and
	 * RANGE.
	 */
	private static final List<ProviderSelectionCapabilitiesCapability> capabilitiesOnlyKeys = 
			Arrays.asList(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS,
			ProviderSelectionCapabilitiesCapability.NODE,
			ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
			ProviderSelectionCapabilitiesCapability.EXCLUDING,
			ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES );

	/**
	 * Returned when onlyKeys is false; it adds PATTERN and RANGE to the five key-only
	 * capabilities.
	 */
	private static final List<ProviderSelectionCapabilitiesCapability> capabilities =
			Arrays.asList( ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS,
			ProviderSelectionCapabilitiesCapability.NODE,
			ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER,
			ProviderSelectionCapabilitiesCapability.EXCLUDING,
			ProviderSelectionCapabilitiesCapability.PATTERN,
			ProviderSelectionCapabilitiesCapability.RANGE,
			ProviderSelectionCapabilitiesCapability.EXCLUDING_NODES );

	private final static List<Presentation> literalPresentations = Arrays.asList( Presentation.TEXT );

	/**
	 * Built with onlyKeys false, so it reports all seven capabilities, while
	 * SELECTION_STATE_CAPABILITIES is built with true and reports the five key-only ones.
	 */
	static ProviderDtStructureSelectionCapabilities MEMBER_ACCESS_CAPABILITIES = new ProviderDtStructureSelectionCapabilities( false );
	static ProviderDtStructureSelectionCapabilities SELECTION_STATE_CAPABILITIES = new ProviderDtStructureSelectionCapabilities( true );

	private final boolean onlyKeys;

	ProviderDtStructureSelectionCapabilities( final boolean onlyKeys ) {
		this.onlyKeys = onlyKeys;
	}

	@Override
	public List<Presentation> getSupportedLiteralPresentations()
	{
		return literalPresentations;
	}

	/**
	 * Uses List.contains on the list picked by onlyKeys, so the argument must equal one of its
	 * entries; for example PATTERN is supported by MEMBER_ACCESS_CAPABILITIES but not by
	 * SELECTION_STATE_CAPABILITIES.
	 */
	public boolean supports( final CapabilityBase capability ) {
		return getSupportedCapabilities().contains( capability );
	}

	@Override
	public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities() {		
		if ( this.onlyKeys ) {
			return capabilitiesOnlyKeys;
		} 
		return capabilities;
	}
}
