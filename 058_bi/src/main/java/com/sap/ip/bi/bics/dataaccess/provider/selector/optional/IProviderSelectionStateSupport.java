package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

/**
 * Tells whether the provider supports a selection state and which
 * capabilities it offers for it.
 */
public abstract interface IProviderSelectionStateSupport
{
	public abstract boolean supportsSelectionState();
	
	/**
	 * These capabilities belong to the selection state, apart from the member access selection
	 * capabilities.
	 */
	public abstract IProviderSelectionCapabilities getSelectionStateCapabilities();
}
