/*
 * Optional capability that returns the characteristic member used by default when the result set
 * is accessed.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public abstract interface IProviderQvDefaultMemberSupport
{
  public abstract IProviderQvCharacteristicMember getDefaultMemberForResultSetAccess();
}
