/*
 * Characteristic member that can look up its member for a given attribute.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

public interface IProviderDtCharacteristicMember extends IProviderDtInfoObjectMember{
	
	IProviderDtAttributeMember getAttributeMember(IProviderDtAttribute iProviderDtAttribute);
}
