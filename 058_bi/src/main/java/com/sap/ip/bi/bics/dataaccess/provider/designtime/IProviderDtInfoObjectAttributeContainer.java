/*
 * Info object with characteristic members that also exposes its attributes.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

public interface IProviderDtInfoObjectAttributeContainer extends IProviderDtAttributeContainer, IProviderDtInfoObject<IProviderDtCharacteristicMember> {
}
