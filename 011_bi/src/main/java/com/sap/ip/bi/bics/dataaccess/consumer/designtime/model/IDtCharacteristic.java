package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube.IDtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchyBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;

import java.util.List;

/**
 * Represents a characteristic in the design time model.
 */
public interface IDtCharacteristic extends IDtAttributeContainer, IDtInfoObject
{

  /**
   * Accesses the dimension of the characteristic.
   * 
   * @return the dimension of this characteristic.
   */
  public IDtDimension getDimension();

  /**
   * Asks whether this object represents a structure.
   * 
   * @return <code>true</code> if the object is a Structure. <code>false</code> if not.
   */
  public boolean isStructure();

  /**
   * Asks whether this object can be drilled down.
   * 
   * @return <code>true</code> if drill down is supported. <code>false</code> if it is not supported.
   */
  public boolean supportsDrillDown();

  /**
   * Asks whether this object supports a selection state.
   * 
   * @return <code>true</code> if selection states are supported. <code>false</code> if not.
   */
  public boolean supportsSelectionState();

  /**
   * Asks whether this object supports the flat mode.
   * 
   * @return <code>true</code> if flat mode is supported. <code>false</code> if it is not supported.
   */
  public boolean supportsFlatMode();

  /**
   * Asks whether this object supports aggregation.
   * 
   * @return <code>true</code> if aggregation is supported. <code>false</code> if it is not supported.
   */
  public boolean supportsAggregation();

  /**
   * Asks whether a hierarchy is assigned to the characteristic.
   * 
   * @return <code>true</code> if the characteristic has a hierarchy assigned. <code>false</code> if not.
   */
  public boolean isHierarchyAssigned();

  /**
   * Accesses the hierarchy that is assigned to this characteristic.
   * 
   * @return the assigned hierarchy.
   */
  public IDtHierarchyBase getAssignedHierarchy();

  /**
   * Accesses the hierarchy with the provided name.
   * 
   * @param name - Name of the hierarchy.
   * 
   * @return - Instance of the hierarchy.
   */
  public IDtHierarchy getHierarchy(String name);

  /**
   * Get the hierarchies for this characteristic.
   * 
   * @return list of hierarchy instances.
   */
  public IUnmodifiableList<? extends IDtHierarchy> getHierarchies();

  /**
   * Accesses the selection state.
   * 
   * @return the selection state.
   */
  public IDtComponentList getSelectionState();

  /**
   * Gives the selection space for the characteristic.
   * 
   * @return the selection space.
   */
  public IDtComponentList getSelectionSpace();

  /**
   * Retrieves the selection capabilities of the selection state of this characteristic.
   * 
   * @return the selection capabilities of the selection state of this characteristic.
   */
  public IDtSelectionCapabilities getSelectionStateCapabilities();

  /**
   * Accesses the member for this characteristic.
   * 
   * @param value - value of the member
   * 
   * @return member of the characteristic
   */
  public IDtCharacteristicMember getMember(String value);

  /**
   * Gets the member for this characteristic.
   * 
   * @param value - value of the member
   * @param presentation - the presentation of the member
   * 
   * @return member of the characteristic
   */
  public IDtCharacteristicMember getMember(String value, Presentation presentation);

  /**
   * Gets all the members of the characteristic.
   * 
   * @return all members of the characteristic.
   */
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers();

  /**
   * Gets some given members of the characteristic.
   * 
   * @param identifiers - list of identifiers of members to be returned
   * 
   * @return some members of the characteristic.
   */
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(List<String> identifiers);

  /**
   * Gets those characteristic members that fit the given selection.
   * 
   * @param selection - a selection
   * 
   * @return list of characteristic members
   */
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(IDtComponent selection);

  /**
   * Gets those characteristic members in the selection and on the given level.
   * 
   * @param selection - a selection
   * @param level - the drill level
   * 
   * @return list of characteristic members given by the selection and a hierarchy level.
   */
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(IDtComponent selection, int level);

  /**
   * Gets all characteristic members on that level.
   * 
   * @param level - the drill level
   * 
   * @return list of characteristic members.
   */
  public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers(int level);
}
