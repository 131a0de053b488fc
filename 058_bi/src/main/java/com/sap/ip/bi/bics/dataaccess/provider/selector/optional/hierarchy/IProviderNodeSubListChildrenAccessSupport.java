/*
 * Paged child access: countChildren gives the total, and getChildren returns a window chosen by
 * index.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import java.util.List;

public interface IProviderNodeSubListChildrenAccessSupport 
{
  public List getChildren(int fromIndex, int toIndex);

  public int countChildren();
}
