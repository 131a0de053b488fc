/*
 * Characteristic member type that adds nothing beyond the info object member contract.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

public abstract interface IProviderCharacteristicMember
extends IProviderInfoObjectMember
{
}
