/*
 * Optional axis capability to read or switch the hierarchy's active state and to get or set its
 * drill level as an int.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvAxisHierarchySupport
{
  public abstract boolean isHierarchyActive();
  
  public abstract void setHierarchyState(boolean active);
  
  public abstract void setHierarchyDrillLevel(int level);
  
  public abstract int getHierarchyDrillLevel();
}
