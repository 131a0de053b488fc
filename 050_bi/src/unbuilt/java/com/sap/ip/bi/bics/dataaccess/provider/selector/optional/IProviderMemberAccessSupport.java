/*
 * Optional capability for reading the members of an info object. Members come singly by a String
 * key, from a list, or in bulk through getMembers overloads that take an optional selection,
 * component and int argument. It also provides the sorting and selection capabilities for member
 * access, factories for selection components, component lists and presentation literal members,
 * and a compatibility check against another info object. It joins the metadata-level member access
 * contract with IProviderCapability.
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
  extends IProviderMdMemberAccessSupport, IProviderCapability
{
  public abstract IProviderInfoObjectMember getMember(String paramString);
  
  public abstract List getMembers(List paramList);
  
  public abstract List getMembers();
  
  public abstract List getMembers(int paramInt);
  
  public abstract List getMembers(IProviderComponent paramIProviderComponent);
  
  public abstract List getMembers(IProviderComponent paramIProviderComponent, int paramInt);
  
  public abstract List getMembers(IProviderSelection paramIProviderSelection, IProviderComponent paramIProviderComponent);
  
  public abstract List getMembers(IProviderSelection paramIProviderSelection, IProviderComponent paramIProviderComponent, int paramInt);
  
  public abstract IProviderSorting getMemberAccessSorting();
  
  public abstract IProviderSelectionCapabilities getMemberAccessSelectionCapabilities();
  
  /**
   * The Selection.ComponentType argument picks the kind of component, and the result matches the
   * IProviderComponent parameter of the component-based getMembers overloads.
   */
  public abstract IProviderComponent createSelectionComponent(Selection.ComponentType paramComponentType);
  
  public abstract IProviderComponentList createSelectionComponentList();
  
  public abstract IProviderLiteralMember createPresentationLiteralMember();
  
  public abstract boolean isCompatible(IProviderInfoObject paramIProviderInfoObject);
}
