/*
 * Adds to the shared data entry checks a setter, so the characteristic member of a tuple element
 * can be changed.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public abstract interface IProviderRsAxisTupleElementDataEntrySupport
  extends IProviderRsDataEntrySupport
{
  public abstract void setCharacteristicMember(IProviderQvCharacteristicMember member);
}
