/*
 * Member access capability of an info object, combining member access metadata with
 * IProviderCapability. Callers read one member by id or lists of members through the getMembers
 * overloads. These overloads differ in whether they take a selection space, a selection component
 * and a maximum count. The factory methods create component, component list and literal member
 * objects. Other methods expose the sorting and selection capabilities used for member access.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.List;

public abstract interface IProviderMemberAccessSupport
  extends IProviderMdMemberAccessSupport , IProviderCapability
{
  public abstract IProviderInfoObjectMember getMember(String id);

  /**
   * This overload takes a raw List of selection objects instead of an IProviderComponent, and the
   * signature fixes no element type.
   */
  public abstract List getMembers(List selectionObjects);

  public abstract List getMembers();

  public abstract List getMembers(int maxNumberOfMembers);

  public abstract List getMembers(IProviderComponent selection);

  public abstract List getMembers(IProviderComponent selection, int maxNumberOfMembers);

  public abstract List getMembers(IProviderSelection space, IProviderComponent selection);

  public abstract List getMembers(IProviderSelection space, IProviderComponent selection, int maxNumberOfMembers);

  public abstract IProviderSorting getMemberAccessSorting();

  public abstract IProviderSelectionCapabilities getMemberAccessSelectionCapabilities();

  /**
   * Creates a component for the given Selection.ComponentType, of the IProviderComponent type that
   * the getMembers overloads accept.
   */
  public abstract IProviderComponent createSelectionComponent(Selection.ComponentType component);

  public abstract IProviderComponentList createSelectionComponentList();

  public abstract IProviderLiteralMember createPresentationLiteralMember();

  public abstract boolean isCompatible(IProviderInfoObject iProviderInfoObject);
  
}
