package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

/**
 * Generic counterpart of IProviderMemberAccessModesProvider; it has the same four methods, but the
 * mode list is typed.
 */
public abstract interface IProviderMemberAccessModeSupport
{
	/**
	 * @return All member access modes that are supported.
	 * @see #getMemberAccessMode()
	 */
	public abstract List<? extends IProviderMemberAccessMode> getMemberAccessModes();
	
	/**
	 * @return The default member access mode
	 */
	public abstract IProviderMemberAccessMode getDefaultMemberAccessMode();
	
	/**
	 * @return The current member access mode.
	 */
	public abstract IProviderMemberAccessMode getMemberAccessMode();
	
	/**
	 * Sets the member access mode. 
	 */
	public abstract void setMemberAccessMode(IProviderMemberAccessMode provider);
}
