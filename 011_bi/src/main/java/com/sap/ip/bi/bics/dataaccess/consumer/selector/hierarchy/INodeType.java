/*
 * Describes a node type of a hierarchy with attribute access, a technical-type flag and a
 * visibility setting.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectAttributeContainer;

public abstract interface INodeType
  extends IInfoObjectAttributeContainer, IObjectExt
{
  public abstract IHierarchy getHierarchy();
  
  public abstract boolean isTechnicalNodeType();
  
  public abstract void setVisible(boolean visible);
  
  public abstract boolean isVisible();
}
