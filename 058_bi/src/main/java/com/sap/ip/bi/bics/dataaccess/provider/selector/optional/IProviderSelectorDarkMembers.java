/*
 * Optional switch with a setter and getter for dark member creation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

public abstract interface IProviderSelectorDarkMembers {
	public abstract void setDarkMemberCreation(boolean paramBoolean);
	public abstract boolean isDarkMemberCreation();
}
