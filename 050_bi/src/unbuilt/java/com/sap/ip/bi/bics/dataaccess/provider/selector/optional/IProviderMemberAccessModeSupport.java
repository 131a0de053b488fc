/*
 * Optional capability that lists the available member access modes, names a default, and reads or
 * changes the mode in use.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

public abstract interface IProviderMemberAccessModeSupport
{
  public abstract List getMemberAccessModes();
  
  public abstract IProviderMemberAccessMode getDefaultMemberAccessMode();
  
  public abstract IProviderMemberAccessMode getMemberAccessMode();
  
  public abstract void setMemberAccessMode(IProviderMemberAccessMode paramIProviderMemberAccessMode);
}
