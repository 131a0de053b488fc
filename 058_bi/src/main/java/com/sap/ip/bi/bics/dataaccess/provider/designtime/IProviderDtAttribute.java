/*
 * Attribute of an info object whose members are IProviderDtAttributeMember values.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

public interface IProviderDtAttribute extends IProviderDtInfoObject<IProviderDtAttributeMember>{
}
