/*
 * Declares the same four member access mode methods as IProviderMemberAccessModeSupport, but
 * getMemberAccessModes here returns a raw List.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

public abstract interface IProviderMemberAccessModesProvider
{
  public abstract List getMemberAccessModes();

  public abstract IProviderMemberAccessMode getDefaultMemberAccessMode();

  public abstract IProviderMemberAccessMode getMemberAccessMode();

  public abstract void setMemberAccessMode(IProviderMemberAccessMode paramIProviderMemberAccessMode);
}
