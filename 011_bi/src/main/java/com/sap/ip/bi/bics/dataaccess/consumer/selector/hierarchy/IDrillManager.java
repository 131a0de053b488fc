/*
 * Declares a manager for a tree of drill manager nodes over one hierarchy. It exposes the roots, a
 * flat node list, and lookup by node name or by member. The whole tree can be drilled to a level
 * or to given members, reset, or destroyed. It also serializes its state, acts as an event source
 * and is bound to a session.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.Collection;
import java.util.List;

public abstract interface IDrillManager
  extends IStateSerializer, IEventSource, ISessionBoundObject
{
  /**
   * Key for the serialized drill manager state; writer and reader must use the same value.
   */
  public static final String DOM_DRILL_MANAGER_STATE = "BICS_DRILL_MANAGER_STATE";
  
  public abstract IHierarchy getHierarchy();
  
  public abstract IUnmodifiableList<IDrillManagerNode> getRoots();
  
  public abstract IUnmodifiableList<IDrillManagerNode> getNodes();
  
  /**
   * This ranged overload returns a plain java.util.List, unlike the no-argument getNodes, which
   * returns an IUnmodifiableList.
   */
  public abstract List<IDrillManagerNode> getNodes(int fromIndex, int toIndex);
  
  public abstract IDrillManagerNode getNode(String nodeName);
  
  public abstract IDrillManagerNode getNode(ICharacteristicMember member);
  
  public abstract void drillToLevel(int level);
  
  public abstract void drillToMembers(Collection<ICharacteristicMember> members);
  
  public abstract void reset();
  
  public abstract int size();
  
  public abstract void setApplyNodeVisibilitySettings(boolean apply);
  
  public abstract boolean hasApplyNodeVisibilitySettings();
  
  /**
   * Alignment is set and read here on the manager, apart from IHierarchy's own node alignment.
   */
  public abstract void setNodeAlignment(Alignment alignment);
  
  public abstract Alignment getNodeAlignment();
  
  public abstract void destroy();
}
