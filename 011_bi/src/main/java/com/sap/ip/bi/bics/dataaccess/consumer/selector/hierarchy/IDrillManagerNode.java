/*
 * Describes one node in a drill manager tree. It links back to its manager, wraps one
 * characteristic member, and carries a display level and a drill state. It exposes its parent, its
 * children, and its whole subtree for lookup by name or member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.Iterator;
import java.util.List;

public abstract interface IDrillManagerNode
  extends IObject, ISessionBoundObject
{
  public abstract String getName();
  
  public abstract IDrillManager getDrillManager();
  
  public abstract boolean isValid();
  
  public abstract ICharacteristicMember getCharacteristicMember();
  
  public abstract int getDisplayLevel();
  
  public abstract Hierarchy.DrillState getDrillState();
  
  /**
   * Drill state can be set directly here, or changed through drillToLevel.
   */
  public abstract void setDrillState(Hierarchy.DrillState drillState);
  
  public abstract void drillToLevel(int level);
  
  public abstract IDrillManagerNode getParent();
  
  public abstract int countChildren();
  
  /**
   * Children come as an iterator, a full list, or a ranged plain List, with countChildren for the
   * count alone.
   */
  public abstract Iterator<IDrillManagerNode> getChildren();
  
  public abstract IUnmodifiableList<IDrillManagerNode> getChildrenList();
  
  public abstract List<IDrillManagerNode> getChildrenList(int fromIndex, int toIndex);
  
  public abstract int getSubtreeSize();
  
  public abstract IUnmodifiableList<IDrillManagerNode> getSubtreeList();
  
  /**
   * Subtree lookup by node name or by member, the per-node counterpart of IDrillManager.getNode.
   */
  public abstract IDrillManagerNode getSubTreeNode(String nodeName);
  
  public abstract IDrillManagerNode getSubTreeNode(ICharacteristicMember member);
}
