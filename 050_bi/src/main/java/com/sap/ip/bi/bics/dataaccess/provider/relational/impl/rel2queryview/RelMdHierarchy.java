/*
 * Describes a flat hierarchy for a relational characteristic. It has a fixed name and no validity
 * dates, version or alternative name, and it takes its text from the owning characteristic. Its
 * one capability, top node alignment, sits in a shared static list that both
 * getSupportedCapabilities and supports read, so the two answers always agree.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RelMdHierarchy implements IProviderMdHierarchy
{
	/**
	 * A fixed-size list from Arrays.asList, shared by every instance. supports checks membership
	 * with equals, so any capability other than NODE_ALIGNMENT_TOP yields false.
	 */
	private static final List CAPABILITIES = Arrays.asList(new ProviderMdHierarchyCapability[] { ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP });

	/**
	 * The only source of getText, since the hierarchy has no text of its own.
	 */
	private final RelCharacteristic characteristic;

	RelMdHierarchy(RelCharacteristic characteristic)
	{
		this.characteristic = characteristic;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getDefaultDrillLevel()
	 */
	public int getDefaultDrillLevel()
	{
		// Always zero here. The subclass keeps its own initial drill level in a separate field,
		// which also starts at zero.
		return 0;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getHierarchyName()
	 */
	public String getHierarchyName()
	{
		return "HIERARCHY";
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getValidFrom()
	 */
	public Date getValidFrom()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getValidTo()
	 */
	public Date getValidTo()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getVersion()
	 */
	public String getVersion()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getName()
	 */
	public String getName()
	{
		// Delegates so that the name and the hierarchy name stay the same constant.
		return getHierarchyName();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#getText()
	 */
	public String getText()
	{
		// Delegates to the characteristic on every call rather than storing a copy.
		return characteristic.getText();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.base.ICapabilitySupport#getSupportedCapabilities()
	 */
	public List getSupportedCapabilities()
	{
		return CAPABILITIES;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.base.ICapabilitySupport#supports(com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase)
	 */
	public boolean supports(CapabilityBase capability)
	{
		return CAPABILITIES.contains(capability);
	}
}
