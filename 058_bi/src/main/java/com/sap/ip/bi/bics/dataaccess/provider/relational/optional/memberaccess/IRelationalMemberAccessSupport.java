package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.List;

/**
 * Interface for components supporting member access.
 */
public interface IRelationalMemberAccessSupport {
  /**
   * With this method the service advertises the following capabilities concerning
   * member access selections (& serialization). If this method returns null, the service
   * does not have explicit capabilities, we then assume the following: it may
   * have filter criteria (level-based, (non-)negated itemized inclusive), and serialize them
   * (so use createSelectionComponent to generate them), and single Literals and Member
   * are supported, whereas functions will throw an error (except for some common functions member
   * functions like current, base, text search etc, however, for all member functions only
   * the common basetypes like CHARACTERISTIC_MEMBER are always allowed here -
   * attributes are use the syntax .@ ATTR).
   * One might ask for generic hierarchy capabilities for the characteristic here.
   */
  IProviderSelectionCapabilities getMemberAccessSelectionCapabilities();

  /**
   * Get a member of this variable.
   *
   * @param id string identification of that Member.
   * @return the IRelationalMember
   */
  IRelationalMember getMember(String id);

  /**
   * @param maxThreshold limits the amount of values to be retrieved, use "-1" as value for no limit.
   */
  List<? extends IRelationalMember> getMembers(int maxThreshold);

  /**
   * Since you may return extended selections slightly different from the current service API,
   * there is a dedicated, more expressive list here. Also because in the current variable API
   * interval/compound is not supported for VariableCharacteristics and atomic members are
   * returned which may be null etc.
   * For now we assume: if the service is using this interface, the service can generate all
   * kind of selections (like e.g. filters with sets, next to interval, profile etc.).
   * The number of items should not be limited automatically, expect logic to define the
   * items directly.
   *
   * @return list of members
   */
  List<? extends IRelationalMember> getMembers(IRelationalSelection selectionCriteria);

  /**
   * Generates a object out of values.
   *
   * @return object generated out of values
   */
  IRelationalLiteralMember createLiteralMember();

  /**
   * Factory for selection components of the requested type. Per the capability notes above, filter
   * criteria should be built here when no explicit capabilities are given, so the service can
   * serialize them. The result can be filled, through IRelationalSelectionList.add or
   * IRelationalSingleMember.set, and then passed to getMembers(IRelationalSelection).
   * IRelationalSelection.getType reports a value of the same enum that is passed in here.
   */
  IRelationalSelection createSelectionComponent(Selection.ComponentType selectionComponentType);
}
