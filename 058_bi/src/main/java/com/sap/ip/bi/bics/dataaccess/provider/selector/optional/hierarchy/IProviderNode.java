package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

import java.util.List;

/**
 * An {@link IProviderNode} is a member of an {@link IProviderCharacteristic}
 * and defines a node within the underlying {@link IProviderHierarchy}.
 *
 */
public interface IProviderNode extends IProviderCharacteristicMember {

  /**
   * Defines if an {@link IProviderNode} is a leaf.
   *
   * @return <code>true</code> if the {@link IProviderNode} is a leaf, otherwise
   *         <code>false</code>
   */
  public boolean isLeaf();

  /**
   * Returns all child {@link IProviderNode}s of this {@link IProviderNode}.
   *
   * @return a list containing instances of type {@link IProviderNode}
   */
  public List getChildren();

  /**
   * Returns all child {@link IProviderNode}s of this {@link IProviderNode} that
   * are located at the given level number.
   *
   * @param levelNumber
   *          the level number
   *
   * @return a list containing instances of type {@link IProviderNode}
   */
  public List getChildren(int levelNumber);

  /**
   * Defines if the {@link IProviderNode} has a parent.
   *
   * @return <code>true</code> if the IProviderNode has a parent, otherwise
   *         <code>false</code>
   */
  public boolean hasParent();

  /**
   * Returns the parent of the {@link IProviderNode}.
   *
   * @return the parent of the {@link IProviderNode}
   */
  public IProviderNode getParent();

  /**
   * Returns the {@link IProviderLevel} on which the {@link IProviderNode} is
   * located.
   *
   * @return the {@link IProviderLevel} on which the {@link IProviderNode} is
   *         located
   */
  public IProviderLevel getLevel();

  /**
   * Returns the {@link IProviderNodeType} for the node.
   *
   * @return the node type
   */
  public IProviderNodeType getNodeType();

}
