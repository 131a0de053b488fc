/*
 * Declares a hierarchy on a characteristic, with its metadata, root nodes, nodes per level, levels
 * and node types. It also offers node lookup by name with or without a type, plus parent and
 * ancestor path queries for a member. Display settings include active state, leaf visibility,
 * initial drill level, node alignment, condensation and the visibility of posted node members. It
 * can also create a drill manager for member access.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainer;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;

public abstract interface IHierarchy
  extends IEventSource, IMdHierarchy, IAttributeContainer, IContext, IInfoObjectMemberAccessor, ICustomParameterContainer, ISessionBoundObject
{
  /**
   * The Java literal holds two backslash characters. Used as a regular expression, such as with
   * String.split, it matches a single backslash.
   */
  public static final String PATH_SEPERATOR = "\\\\";
  
  public abstract boolean isActive();
  
  public abstract void setActive(boolean active);
  
  public abstract IMdHierarchy getMdHierarchy();
  
  public abstract ICharacteristic getCharacteristic();
  
  public abstract IUnmodifiableList<ICharacteristicMember> getRootNodes();
  
  public abstract IUnmodifiableList<ICharacteristicMember> getNodes(int level);
  
  /**
   * getNode comes with and without a node type argument.
   */
  public abstract INode getNode(String nodeName, String nodeType);
  
  public abstract INode getNode(String nodeName);
  
  public abstract INode getParent(ICharacteristicMember member);
  
  public abstract IUnmodifiableList<INode> getAncestorsPathNodes(ICharacteristicMember member);
  
  public abstract ILevel getMinimumLevel();
  
  public abstract ILevel getMaximumLevel();
  
  public abstract ILevel getLevel(int levelNumber);
  
  public abstract IUnmodifiableList<ILevel> getLevels();
  
  public abstract boolean hasHiddenLevels();
  
  public abstract boolean isLevelled();
  
  public abstract void setLeavesVisible(boolean visible);
  
  public abstract boolean areLeavesVisible();
  
  public abstract INodeType getNodeType(String name);
  
  /**
   * Deprecated in favour of getNodeTypesExt.
   */
  @Deprecated
  public abstract IUnmodifiableList<INodeType> getNodeTypes();
  
  /**
   * The wildcard lets callers read elements as INodeType but not add to the list through this
   * type.
   */
  public abstract IUnmodifiableList<? extends INodeType> getNodeTypesExt();
  
  public abstract boolean hasHiddenNodeTypes();
  
  public abstract int getInitialDrillLevel();
  
  public abstract void setInitialDrillLevel(int level);
  
  public abstract Alignment getNodeAlignment();
  
  public abstract boolean hasDefaultNodeAlignment();
  
  public abstract void setNodeAlignment(Alignment alignment);
  
  /**
   * Lets a caller test an alignment before passing it to setNodeAlignment.
   */
  public abstract boolean supportsNodeAlignment(Alignment alignment);
  
  public abstract boolean getNodeCondensation();
  
  public abstract void setNodeCondensation(boolean condensation);
  
  public abstract void setMemberOfPostedNodeVisibility(Visibility visibility);
  
  public abstract Visibility getMemberOfPostedNodeVisibility();
  
  /**
   * Returns a new IDrillManager, whose getHierarchy leads back to a hierarchy.
   */
  public abstract IDrillManager createMemberAccessDrillManager();
}
