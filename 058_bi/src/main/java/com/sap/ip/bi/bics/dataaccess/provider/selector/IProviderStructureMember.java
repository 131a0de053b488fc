/*
 * Structure member that adds nothing to the characteristic member contract.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector;

public abstract interface IProviderStructureMember
  extends IProviderCharacteristicMember
{
}
