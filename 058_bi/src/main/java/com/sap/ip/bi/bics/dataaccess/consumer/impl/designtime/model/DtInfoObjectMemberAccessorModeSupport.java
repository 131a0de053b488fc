/*
 * Wraps each member access mode reported by a provider object in a consumer-side MemberAccessMode,
 * building that list once on first use and then locking it. The getters all build the list before
 * they search it. They translate the provider's current or default mode into the matching wrapper
 * by reference identity. Setting a mode checks that the wrapper comes from this list and passes
 * its provider mode back only when it differs from the current one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.MemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.List;

public class DtInfoObjectMemberAccessorModeSupport
{
	/**
	 * Stays null until getSupportedMemberAccessModes first runs, then holds one wrapper per
	 * provider mode in provider order; it is never rebuilt, so later changes to the provider's
	 * mode list are not seen.
	 */
	private IModifiableListBase<MemberAccessMode> modes;
	private final IProviderMemberAccessModeSupport providerObject;

	public DtInfoObjectMemberAccessorModeSupport(IProviderMemberAccessModeSupport providerObject)
	{
		this.providerObject = providerObject;
	}

	public IUnmodifiableList<? extends IMemberAccessMode> getSupportedMemberAccessModes()
	{
		if (modes == null)
		{
			// We lazily initialize the modes object
			List<? extends IProviderMemberAccessMode> providerModes = providerObject.getMemberAccessModes();
			modes = ModifiableList.<MemberAccessMode> createModifiableList(null, providerModes.size());
			for (IProviderMemberAccessMode providerMode : providerModes)
			{
				modes.add(new MemberAccessMode(providerMode));
			}
			modes.setLocked(true);
		}
		return modes;
	}

	public IMemberAccessMode getDefaultMemberAccessMode()
	{
		IProviderMemberAccessMode providerDefault = providerObject.getDefaultMemberAccessMode();
		// Called for its side effect, so that modes is not null before isEmpty and the lookup run.
		getSupportedMemberAccessModes(); // Initialize
		if (modes.isEmpty())
		{
			return null;
		}
		else if (providerDefault == null)
		{
			return modes.get(0); // Assume the first is the default anyway
		}
		else
		{
			// Returns null when the provider's default is not one of the instances that were
			// wrapped.
			return getModeByProviderMode(providerDefault);
		}
	}

	public IMemberAccessMode getMemberAccessMode()
	{
		IProviderMemberAccessMode providerMode = providerObject.getMemberAccessMode();
		if (providerMode == null)
		{
			// This fallback can itself return null, when the provider reports no modes at all.
			return getDefaultMemberAccessMode();
		}
		getSupportedMemberAccessModes(); // Initialize
		return getModeByProviderMode(providerMode);
	}

	private MemberAccessMode getModeByProviderMode(IProviderMemberAccessMode providerMode)
	{
		for (MemberAccessMode mode : modes)
		{
			// Compares by reference, so the provider must hand back the same instances from
			// getMemberAccessModes as from its default and current mode getters.
			if (mode.getProviderObject() == providerMode)
			{
				return mode;
			}
		}
		return null;
	}

	public void setMemberAccessMode(IMemberAccessMode mode)
	{
		getSupportedMemberAccessModes(); // Initialize
		// Only wrappers from this list are accepted; any other mode, including null, raises
		// BicsProgrammErrorException.
		if (modes.contains(mode))
		{
			// Compares wrapper references, so re-setting the current mode makes no provider call.
			if (getMemberAccessMode() != mode)
			{
				providerObject.setMemberAccessMode((IProviderMemberAccessMode) ((MemberAccessMode) mode).getProviderObject());
			}
		}
		else
		{
			throw new BicsProgrammErrorException();
		}
	}
}
