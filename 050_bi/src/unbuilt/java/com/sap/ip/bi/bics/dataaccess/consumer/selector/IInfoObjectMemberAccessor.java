package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;

import java.util.List;

/**
 * Member access part of the IInfoObject.
 * It contains all access related methods.
 *
 */
public interface IInfoObjectMemberAccessor
{
  /**
   * Checks for member access modes
   * @return True if the metadata can be accessed in different modes
   */
  boolean supportsMemberAccessModes();

  /**
   * Returns a list of supported access modes.
   * @return the member access modes 
   */
  IUnmodifiableList<IMemberAccessMode> getMemberAccessModes();

  /**
   * Returns the 'default' access mode of underlying entity (as self-described)
   * @return the default member access mode
   */
  IMemberAccessMode getDefaultMemberAccessMode();

  /**
   * Returns the member access mode set 
   * @return the member access mode
   */
  IMemberAccessMode getMemberAccessMode();

  /**
   * Sets the member access mode 
   * @param memberAccessMode
   */
  void setMemberAccessMode(IMemberAccessMode memberAccessMode);

  /**
   * The selection capabilities for performing a member look up
   */
  ISelectionCapabilities getMemberAccessSelectionCapabilities();

  /**
   * Checks for member sorting support
   * @return True if the underlying member access mode supports sorting
   */
  boolean supportsMemberSorting();

  /**
   * Gets the member access sorting.
   * @return sorting
   */
  ISorting getMemberAccessSorting();

  /**
   * Searches for a member reference with the value as key / member identifier 
   * @param key the value, the member has (e.g. 2008)
   * @return the member object
   */
  IInfoObjectMember getMember(String key);

  /**
   * Searches for a member reference with the name as key / member identifier 
   * @param identifier the identifier (e.g. the member name or the text) of the member, which should be returned
   * @return the member
   */
  IInfoObjectMember getMemberByIdentifier(String identifier);

  /**
   * Searches for a member reference with the global key as key / member identifier
   * @param globalKey global member key
   */
  IInfoObjectMember getMemberByGlobalIdentifier(String globalKey);

  /**
   * Searches for a member reference with the given name as key / member identifier
   * 
   * @param identifier the identifier (e.g. the member name or the TEXT) of the member, which should be returned
   * @param presentation the presentation to be used for searching
   * @return the member
   */
  IInfoObjectMember getMember(String identifier, Presentation presentation);

  /**
   * Searches for a list of members with the name as key
   *
   * @param keys a list of identifiers (e.g. the member name or the text) of the members to be returned
   * @return a list of members
   */
  List<IInfoObjectMember> getMembers(List<String> keys);

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @return a list of selected members
   */
  List<IInfoObjectMember> getMembers();

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @param limit  limit the number of claimed values 
   * @return a list of selected members
   */
  List<IInfoObjectMember> getMembers(int limit);

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @param selectionBoolean the selection component for which the query should be run.
   * 
   * @return a list of selected members
   *
   * @see IInfoObjectMemberAccessor#getMembers(ISelection, IComponent)
  */
  List<IInfoObjectMember> getMembers(IComponent selectionBoolean);

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @param selectionBoolean the selection component for which the query should be run.
   * @param limit  limit the number of claimed values 
   * 
   * @return a list of selected members
   *
   * @see IInfoObjectMemberAccessor#getMembers(ISelection, IComponent, int)
  */
  List<IInfoObjectMember> getMembers(IComponent selectionBoolean, int limit);

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @param tree the selection to be used
   * @param selectionBoolean the selection component for which the query should be run.
   *
   * @return a list of selected members
   */
  List<IInfoObjectMember> getMembers(ISelection tree, IComponent selectionBoolean);

  /**
   * Gets a list of members on which a selection can be performed 
   *
   * @param treeResult the selection to be used
   * @param selectionBoolean the selection component for which the query should be run.
   * @param limit  limit the number of claimed values
   *
   * @return a list of selected members
   */
  List<IInfoObjectMember> getMembers(ISelection treeResult, IComponent selectionBoolean, int limit);

  /**
   * Gets a sublist of members on which a selection can be performed 
   *
   * @param treeResult the selection to be used
   * @param selectionBoolean the selection component for which the query should be run.
   * @param offset skip the given number of values
   * @param limit  limit the number of claimed values
   * 
   * @return a list of selected members
   */
  List<IInfoObjectMember> getMembersSubList(ISelection treeResult, IComponent selectionBoolean, int offset, int limit);

  /**
   * Returns a fully filled member for the given member.
   * 
   * @param member to be detailed
   * @return a detailed member.
   */
  IInfoObjectMember getMember(IInfoObjectMember member);

  /**
   * Counts the members of the requested state.
   *
   * @param tree the selection for which the query should be run.
   * @param selectionBoolean the selection component for which the query should be run.
   * @return number of members matching the selection
   */
  int countMembers(ISelection tree, IComponent selectionBoolean);
}
