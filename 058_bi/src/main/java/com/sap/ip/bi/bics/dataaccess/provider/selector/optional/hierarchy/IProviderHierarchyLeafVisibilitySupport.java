/*
 * Read-write flag for whether hierarchy leaves are shown.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

public interface IProviderHierarchyLeafVisibilitySupport 
{
  public void setLeafsVisible(boolean visible);

  public boolean areLeafsVisible();
}
