/*
 * Describes a hierarchy node that is also a characteristic member. It exposes its name, leaf
 * status, children, parent, ancestor path, level, node type and hierarchy. It also tests how its
 * descendants or leaves meet a selection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

import java.util.List;

/**
 * Extending ICharacteristicMember lets a node go wherever a member is expected, but child lists
 * are typed as members, so an INode view needs a type check.
 */
public abstract interface INode
  extends IObject, ICharacteristicMember
{
  public abstract String getNodeName();
  
  public abstract boolean isLeaf();
  
  public abstract IUnmodifiableList<ICharacteristicMember> getChildren();
  
  /**
   * Overloads of getChildren differ by arity: no arguments, one level, or a from and to index.
   */
  public abstract List<ICharacteristicMember> getChildren(int fromIndex, int toIndex);
  
  public abstract int countChildren();
  
  /**
   * countChildrenEstimate sits beside the exact countChildren and may be cheaper to call.
   */
  public abstract int countChildrenEstimate();
  
  public abstract IUnmodifiableList<ICharacteristicMember> getChildren(int level);
  
  public abstract boolean isDescendantNode(INode node);
  
  public abstract boolean hasParent();
  
  public abstract INode getParent();
  
  public abstract IUnmodifiableList<INode> getAncestorsPathNodes();
  
  public abstract ILevel getLevel();
  
  public abstract INodeType getNodeType();
  
  public abstract IHierarchy getHierarchy();
  
  /**
   * Both checks return a Selection.IntersectionType; one looks at all descendants, the other only
   * at leaves.
   */
  public abstract Selection.IntersectionType descendantsContainedInSelection(IComponent selection);
  
  public abstract Selection.IntersectionType leavesContainedInSelection(IComponent selection);
}
