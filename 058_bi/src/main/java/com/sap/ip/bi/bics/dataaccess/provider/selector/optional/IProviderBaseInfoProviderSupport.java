/*
 * Optional capability exposing the metadata object of a base info provider.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;

public abstract interface IProviderBaseInfoProviderSupport
{
  public abstract IProviderMetaObject getBaseInfoProvider();
}
