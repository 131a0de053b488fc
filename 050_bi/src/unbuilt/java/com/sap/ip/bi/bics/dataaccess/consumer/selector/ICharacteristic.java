package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;

import java.util.Date;

/**
 * Characteristic as part of the selector API.
 * It is an object for which one can create a selection.
 * It is bound to an attribute container, that is part of the same structure,
 * this characteristic belongs to.
 */
public interface ICharacteristic extends IInfoObject, IAttributeContainer, IMdCharacteristic
{

  /**
   * Indicates, if the characteristic has a selection state and
   * therefore explicit and instance-specific selection related information.   
   * Object members can be accessed irrespective of the presence of 
   * selection state information.
   * @return true, if the characteristic has a selection state
   */
  boolean supportsSelectionState();

  /**
   * These are the capabilities of the explicit selection state returned by getSelectionState. Call
   * supportsSelectionState first: the selection state only carries instance-specific information
   * when it returns true. Do not confuse them with getMemberAccessSelectionCapabilities, which
   * covers selections used to look members up, not the characteristic's own selection state. If
   * supportsFlatMode is true, navigation is disabled and selections go through hierarchy nodes, so
   * check both before offering selection options.
   */
  ISelectionCapabilities getSelectionStateCapabilities();

  /**
   * Indicates, if the characteristic has a flat member selection, which disables
   * navigation and users have to use hierarchy node selection.   
   * @return true, if the characteristic has a flat member selection enabled
   */
  boolean supportsFlatMode();

  /**
   * @return the selection state for this characteristic
   * (check with supportsSelectionState() first) 
   */
  IComponentList getSelectionState();

  /**
   * Selection Space of the characteristic.
   * The selection space also includes non-existing members.
   *
   * @return the selection space
   */
  IComponentList getSelectionSpace();

  /**
   * Effective selection of the characteristic, 
   * i.e. the explicit selection results plus all non-explicitly selected, already existing members,
   * @return the effective selection
   */
  IComponentList getEffectiveSelection();

  /**
   * Checks if the characteristic has a hierarchy, which was explicitly assigned at runtime.
   */
  boolean isHierarchyAssigned();

  /**
   * @param hierarchy the hierarchy to set
   *
   * This method sets the hierarchy used for the characteristic.
   * The provided hierarchy must match the characteristic's hierarchies.
   * You can check the available hierarchies using {@link ICharacteristic#getMdHierarchies()}
   *  and retrieve a {@link IHierarchy} using {@link ICharacteristic#getHierarchy()}.
   */
  void setHierarchy(IMdHierarchy hierarchy);

  /**
   * Returns the hierarchy used for this characteristic, if any.
   *
   * @return the hierarchy of the characteristic
   */
  IHierarchy getHierarchy();

  /**
   * Returns the dueDate of the characteristic's hierarchy.
   */
  Date getHierarchyDueDate();

  /**
   * Sets the hierarchy duedate
   *
   * @param dueDate the due date to use
   */
  void setHierarchyDueDate( Date dueDate );

  /** {@inheritDoc} */
  IUnmodifiableList<IMdHierarchy> getMdHierarchies();

  /**
   * Returns the unbound metadata object for a hierarchy (if any assigned to the query)
   * @param hierarchyName the name of the hierarchy
   * @param hierarchyLinkedDim the linked dimension of the hierarchy
   *
   * @return the metadata object containing the hierarchy
   */
  IMdHierarchy getMdHierarchy(String hierarchyName, String hierarchyLinkedDim);

  /**
   * {@inheritDoc}
   */
  ICharacteristicMember getMember(String member, Presentation presentation);
}
