package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

/*
 * Gives the mode in which the provider manages the selection state.
 */
public abstract interface IProviderSelectorSelectionStateModeSupport
{
	/**
	 * Returns the mode as a ProviderSelectorSelectionStateMode value.
	 */
	public abstract ProviderSelectorSelectionStateMode getSelectionStateMode();
	
}
