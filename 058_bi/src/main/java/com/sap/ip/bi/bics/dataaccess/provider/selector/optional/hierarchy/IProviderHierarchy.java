package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

import java.util.Date;
import java.util.List;

/**
 * A {@link IProviderHierarchy} defines the structure of a hierarchical
 * characteristic.
 *
 */
public interface IProviderHierarchy extends IProviderMdHierarchy {

  /**
   * Defines if the {@link IProviderHierarchy} is the active version of the
   * hierarchy.
   *
   * @return true if the hierarchy is active, otherwise false
   */
  public boolean isActive();

  /**
   * Sets if the {@link IProviderHierarchy} is active respectively inactive.
   *
   * @param active
   *          flag indicating if the hierarchy is active
   */
  public void setActive(boolean active);

  /**
   * Returns the due date of this {@link IProviderHierarchy} if any.
   * Hierarchies in a time-dependent setting have a due date. if the time slice
   * properties for non-time-dependent hierarchies contain a valid time, that
   * date shall be returned as due date. <br/>
   * The date returned must have the time set to 00:00:00.
   *
   * @return The due date of the hierarchy if any, otherwise <code>null</code>.
   */
  public Date getDueDate();

  /**
   * Returns all top level nodes of this {@link IProviderHierarchy}.
   *
   * @return a list containing instances of type {@link IProviderNode}
   */
  public List getRootNodes();

  /**
   * Returns a set of all underlying {@link IProviderNode}s that are located on
   * the given level.
   *
   * @param levelNumber
   *          the number of the level
   *
   * @return a list containing instances of type {@link IProviderNode}
   */
  public List getNodes(int levelNumber);

  /**
   * Returns the minimum level that is available in this {@link IProviderHierarchy}. 
   *
   * @return the minimum level that is available in this {@link IProviderHierarchy}
   */
  public IProviderLevel getMinimumLevel();

  /**
   * Returns the maximum level that is available in this {@link IProviderHierarchy}.
   *
   * @return the maximum level that is available in this {@link IProviderHierarchy}
   */
  public IProviderLevel getMaximumLevel();

  /**
   * Returns the {@link IProviderLevel} of this {@link IProviderHierarchy} with
   * the given level number. Accepted values are terminal levels <i>level + 1</i>
   * and the maximum level, if no elements exist that relate to the
   * {@link IProviderLevel}.
   *
   * @param levelNumber
   *          the number of the level
   *
   * @return the {@link IProviderLevel} with the given number
   */
  public IProviderLevel getLevel(int levelNumber);

  /**
   * Returns all {@link IProviderLevel}s that are available in this
   * {@link IProviderHierarchy}. The list contains also terminal levels
   * <i>level + 1</i>.
   *
   * @return a list containing instances of type {@link IProviderLevel}
   */
  public List getLevels();

  /**
   * Returns the {@link IProviderNodeType} with the given name. If no node type with this name exists in the hierarchy null will be returned.
   *
   * @param typeName
   *          name of the {@link IProviderNodeType}
   *
   * @return the {@link IProviderNodeType} with the given name
   */
  public IProviderNodeType getNodeType(String typeName);

  /**
   * Returns all {@link IProviderNodeType}s that are available in this
   * {@link IProviderHierarchy}.
   *
   * @return a list containing instances of type {@link IProviderNodeType}
   */
  public List getNodeTypes();

  /**
   * Returns the drill down level that shall be used if a view is initially
   * displayed.
   *
   * @return the drill down level that shall be used if a view is initially
   *         displayed
   */
  public int getInitialDrillLevel();

  /**
   * Sets the drill down level that shall be used if a view is initially
   * displayed.
   *
   * @param initialDrillLevel
   *          the initial drill level
   */
  public void setInitialDrillLevel(int initialDrillLevel);

  /**
   * Returns the used alignment of the node (if the node type is not aligned to
   * the left).
   *
   * @return the used alignment of the node
   */
  public Alignment getNodeAlignment();

  /**
   * Sets the alignment of the node (if the node type is not aligned to the
   * left).
   *
   * @param alignment
   *          the used alignment
   */
  public void setNodeAlignment(Alignment alignment);

  /**
   * Returns the parent {@link IProviderNode} for a certain child
   * {@link IProviderCharacteristicMember}. If no parent is found,
   * null will be returned.
   *
   * @param childMember
   *          {@link IProviderCharacteristicMember} for which to retrieve the
   *          parent
   *
   * @return {@link IProviderNode} the parent node
   */
  public IProviderNode getParent(IProviderCharacteristicMember childMember);

}
