/*
 * Single callback a selector receives about drill operation changes.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

public abstract interface IProviderSelectorDrillOperationChangeSupport
{
		public abstract void notifyDrillOperationsChange();
}
