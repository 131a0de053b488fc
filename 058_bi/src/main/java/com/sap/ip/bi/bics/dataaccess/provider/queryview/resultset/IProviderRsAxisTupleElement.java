/*
 * Declares one element of an axis tuple, which exposes the characteristic member it stands for.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public abstract interface IProviderRsAxisTupleElement
{
  public abstract IProviderQvCharacteristicMember getCharacteristicMember();
}
