/*
 * Presents a plain characteristic as a hierarchy node type by forwarding calls to it. The
 * constructor checks which optional interfaces the characteristic implements (presentation
 * support, member access support and business object context support) and keeps a typed reference
 * for each. Every method of those interfaces forwards to the matching reference. Name, text and
 * value type therefore come from the characteristic, while the hierarchy is supplied separately
 * and returned unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContextSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;

import java.util.Collection;
import java.util.List;

public class ProviderNodeTypeWrapper
implements IProviderNodeType, IProviderPresentationSupport, IProviderMemberAccessSupport, IProviderMdBusinessObjectContextSupport {

  private final IProviderCharacteristic characteristic;
  /**
   * Each of the three optional-interface references stays null when the characteristic does not
   * implement that interface; calling a method of such an interface then fails with
   * NullPointerException.
   */
  private IProviderPresentationSupport presentationSupport;
  private IProviderMemberAccessSupport memberAccessSupport;
  private IProviderMdBusinessObjectContextSupport businessObjectContextSupport;
  private final IProviderHierarchy hierarchy;

  /**
   * Package-private, so wrappers are created from within this package; the same characteristic
   * object may fill one, two or all three references.
   */
  ProviderNodeTypeWrapper(IProviderCharacteristic characteristic, IProviderHierarchy hierarchy) {
    this.characteristic = characteristic;
    if (characteristic instanceof IProviderPresentationSupport) {
      presentationSupport =  (IProviderPresentationSupport) characteristic;
    }
    if (characteristic instanceof IProviderMemberAccessSupport) {
      memberAccessSupport = (IProviderMemberAccessSupport) characteristic;
    }
    if (characteristic instanceof IProviderMdBusinessObjectContextSupport) {
      businessObjectContextSupport = (IProviderMdBusinessObjectContextSupport) characteristic;
    }
    this.hierarchy = hierarchy;
  }

  public IProviderHierarchy getHierarchy() {
    return hierarchy;
  }

  /**
   * A wrapped characteristic never counts as the technical node type.
   */
  public boolean isTechnicalNodeType() {
    return false;
  }

  public ValueType getMemberValueType() {
    return characteristic.getMemberValueType();
  }

  public boolean haveMembersText() {
    return characteristic.haveMembersText();
  }

  public String getBaseInfoObjectName() {
    return characteristic.getBaseInfoObjectName();
  }

  /**
   * Name, alternative name and text come straight from the characteristic, so the wrapper is
   * labelled exactly like it.
   */
  public String getName() {
    return characteristic.getName();
  }

  public boolean hasAlternativeName() {
    return characteristic.hasAlternativeName();
  }

  public String getAlternativeName() {
    return characteristic.getAlternativeName();
  }

  public String getText() {
    return characteristic.getText();
  }

  /**
   * The presentation methods from here through isDocumentRelevant, and getPresentationLength at
   * the end, all go to the presentation support reference.
   */
  public List getMemberAccessPresentations() {
    return presentationSupport.getMemberAccessPresentations();
  }

  public void retrievePresentations(Collection presentations) {
    presentationSupport.retrievePresentations(presentations);
  }

  public void retrievePresentations(Collection presentations, Collection members) {
    presentationSupport.retrievePresentations(presentations, members);
  }

  public List getPresentations() {
    return presentationSupport.getPresentations();
  }

  public boolean isCompound() {
    return presentationSupport.isCompound();
  }

  public boolean isDocumentRelevant() {
    return presentationSupport.isDocumentRelevant();
  }

  /**
   * Member lookups and selections are passed through unchanged, including fetch limits and space
   * restrictions. The characteristic's own member access rules therefore apply, not the
   * single-member rule of ProviderNodeType.
   */
  public IProviderInfoObjectMember getMember(String name) {
    return memberAccessSupport.getMember(name);
  }

  public List getMembers(List names) {
    return memberAccessSupport.getMembers(names);
  }

  public List getMembers() {
    return memberAccessSupport.getMembers();
  }

  public List getMembers(int fetchLimit) {
    return memberAccessSupport.getMembers(fetchLimit);
  }

  public List getMembers(IProviderComponent selection) {
    return memberAccessSupport.getMembers(selection);
  }

  public List getMembers(IProviderComponent selection, int fetchLimit) {
    return memberAccessSupport.getMembers(selection, fetchLimit);
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent selection) {
    return memberAccessSupport.getMembers(spaceRestriction, selection);
  }

  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent selection, int fetchLimit) {
    return memberAccessSupport.getMembers(spaceRestriction, selection, fetchLimit);
  }

  /**
   * Sorting and selection capabilities are the objects the characteristic returns, not ones
   * created for the wrapper.
   */
  public IProviderSorting getMemberAccessSorting() {
    return memberAccessSupport.getMemberAccessSorting();
  }

  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    return memberAccessSupport.getMemberAccessSelectionCapabilities();
  }

  /**
   * Selection components, component lists and literal members are created by the characteristic's
   * member access support.
   */
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
    return memberAccessSupport.createSelectionComponent(componentType);
  }

  public IProviderComponentList createSelectionComponentList() {
    return memberAccessSupport.createSelectionComponentList();
  }

  public IProviderLiteralMember createPresentationLiteralMember() {
    return memberAccessSupport.createPresentationLiteralMember();
  }

  /**
   * Compatibility with the other info object is judged by the characteristic.
   */
  public boolean isCompatible(IProviderInfoObject other) {
    return memberAccessSupport.isCompatible(other);
  }

  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
    return memberAccessSupport.getDefaultSelectorPresentation();
  }

  /**
   * The capabilities reported are those of the characteristic's member access support.
   */
  public boolean supports(CapabilityBase capability) {
    return memberAccessSupport.supports(capability);
  }

  public List getSupportedCapabilities() {
    return memberAccessSupport.getSupportedCapabilities();
  }

  /**
   * Works only when the characteristic implements the business object context interface; otherwise
   * the reference is null.
   */
  public IProviderMdBusinessObjectContext getBusinessObjectContext() {
    return businessObjectContextSupport.getBusinessObjectContext();
  }

  public int getPresentationLength(Presentation presentation) {
    return presentationSupport.getPresentationLength(presentation);
  }
}
