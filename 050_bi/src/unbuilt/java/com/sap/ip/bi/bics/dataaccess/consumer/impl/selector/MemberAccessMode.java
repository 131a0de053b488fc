/*
 * Wraps a provider member access mode, forwarding name, text and alternative name to it and
 * returning it from getProviderObject; toString returns the name, so a mode prints as its provider
 * name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;

public class MemberAccessMode implements IMemberAccessMode, IObjectProviderAccess{

	private final IProviderMemberAccessMode providerObject;
	
	MemberAccessMode(IProviderMemberAccessMode providerAccessMode)
	{
		this.providerObject = providerAccessMode;
	}
	
	public String getName() {
		return providerObject.getName();
	}

	public String getText() {
		return providerObject.getText();
	}
	
	public String toString()
	{
		return getName();
	}

	public Object getProviderObject() {
		return providerObject;
	}

	public boolean hasAlternativeName() {
		return providerObject.hasAlternativeName();
	}

	public String getAlternativeName() {
		return providerObject.getAlternativeName();
	}
}
