/*
 * Component that groups further components in a list under one info object.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members;

import java.util.List;

public interface IProviderComponentList extends IProviderComponent
{
  public List getComponents();
}
