package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.IDtObjectWithCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;

import java.util.List;

/**
 * An object that can be used to access info object members, e.g. {@link IDtInfoObject} or {@link IDtCharacteristic}.
 */
public interface IDtInfoObjectMemberAccessor extends IObject, IDtObjectWithCapabilities
{
  /**
   * Gets all members.
   * 
   * @return the list of all members.
   */
  public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers();

  /**
   * Retrieves the list of members on a specific level.
   * 
   * @param depth - The level where to look for members.
   * 
   * @return the list of members.
   */
  public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(int depth);

  /**
   * Retrieves the list of selected members.
   * 
   * @param names - the list of names identifying the members to be returned.
   * 
   * @return the list of members.
   */
  public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(List<String> names);

  /**
   * Retrieves the list of members that match the given selection.
   * 
   * @param selection - the selection that the members requested must match to be retrieved.
   * 
   * @return the list of members.
   */
  public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(IDtComponent selection);

  /**
   * Retrieves the list of members from a specific level that match the given selection.
   * 
   * @param selection - the selection that the members requested must match to be retrieved.
   * @param depth - The level where to look for the selected members.
   * 
   * @return the list of members.
   */
  public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(IDtComponent selection, int depth);

  /**
   * Retrieves a member by name.
   * 
   * @param name - the name of the desired member.
   * 
   * @return the member with the specified name.
   */
  public IDtInfoObjectMember getMember(String name);

  /**
   * Retrieves a member by name in the given presentation.
   * 
   * @param name - the name of the desired member.
   * @param presentation - the presentation of the member.
   * 
   * @return the member with the specified name.
   */
  public IDtInfoObjectMember getMember(String name, Presentation presentation);

  /**
   * Retrieves a member by global identifier.
   * 
   * @param identifier - the identifier of the desired member.
   * 
   * @return the member with the specified identifier.
   */
  public IDtInfoObjectMember getMemberByIdentifier(String identifier);

  /**
   * Asks, whether this object supports access modes for its members.
   * 
   * @return <code>true</code>, if the object supports member access modes.
   */
  public boolean supportsMemberAccessModes();

  /**
   * Gets the list of member access modes that can be used to access members of this object.
   * 
   * @return the list of available member access modes.
   */
  public IUnmodifiableList<? extends IMemberAccessMode> getSupportedMemberAccessModes();

  /**
   * Asks for the default member access mode for this object.
   * 
   * @return the default member access mode for this object.
   */
  public IMemberAccessMode getDefaultMemberAccessMode();

  /**
   * Gets the mode to access members for this object.
   * 
   * @return the member access mode for this object.
   */
  public IMemberAccessMode getMemberAccessMode();

  /**
   * Sets the mode to access members for this object.
   * 
   * @param memberAccessMode - The member access mode to set.
   */
  public void setMemberAccessMode(IMemberAccessMode memberAccessMode);

  /**
   * Gets the runtime sorting for this object.
   * 
   * @return the runtime sorting object.
   */
  public IDtSorting getRuntimeSorting();

  /**
   * Retrieves the selection capabilities of this object to access members.
   * 
   * @return the selection capabilities for member access.
   */
  public IDtSelectionCapabilities getMemberAccessSelectionCapabilities();
}
