/*
 * Models a hierarchy from a name, version, due date and owning characteristic. All four go to the
 * SimpleMdHierarchy constructor, and the characteristic is also kept here. The object serves as
 * its own metadata, since getMdHierarchy returns this, and links back to its characteristic, from
 * which it also takes the session anchor. Apart from isLastGetMemberAccessExact, which answers
 * true, the node, level, member, attribute and access-mode queries return null, false or 0.
 * Setters and listener registration have no effect, and hasValidityTimeSpan and getUniqueName
 * defer to SimpleMdHierarchy.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IDrillManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;

import java.util.Date;
import java.util.List;

public class SimpleHierarchy extends SimpleMdHierarchy implements IHierarchy {

  /**
   * Held here so getCharacteristic and getSessionAnchor can reach it; it is final and set once in
   * the constructor.
   */
  private final ICharacteristic characteristic;

  public SimpleHierarchy(
    final String hierarchyName,
    final String hierarchyVersion,
    final Date duedate,
    final ICharacteristic characteristic)
  {
    super(hierarchyName, hierarchyVersion, duedate, characteristic);
    // No null check is made. A null characteristic is accepted here but makes getSessionAnchor
    // throw NullPointerException later.
    this.characteristic = characteristic;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy#getMdHierarchy()
   */
  public IMdHierarchy getMdHierarchy() {
    // The runtime hierarchy and its metadata are the same instance, so they share the name,
    // version and due date given to the constructor.
    return this;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy#getCharacteristic()
   */
  public ICharacteristic getCharacteristic() {
    return characteristic;
  }

  /**
   * No node structure exists. Root nodes, nodes per drill level, levels and node types are all
   * null, so a caller walking the tree must treat null as empty.
   */
  public IUnmodifiableList getRootNodes() {
    return null;
  }

  public IUnmodifiableList getNodes(int drillLevel) {
    return null;
  }

  public ILevel getMinimumLevel() {
    return null;
  }

  public ILevel getMaximumLevel() {
    return null;
  }

  public ILevel getLevel(int nestedLevel) {
    return null;
  }

  public IUnmodifiableList getLevels() {
    return null;
  }

  public INodeType getNodeType(String name) {
    return null;
  }

  public INodeType getNodeTypeById(String id) {
    return null;
  }

  public IUnmodifiableList getNodeTypes() {
    return null;
  }

  public IUnmodifiableList<? extends INodeType> getNodeTypesExt() {
    return null;
  }

  public int getInitialDrillLevel() {
    return 0;
  }

  /**
   * The value is dropped, so getInitialDrillLevel keeps answering 0.
   */
  public void setInitialDrillLevel(int initialDrillLevel) {
  }

  public ISelector getSelector() {
    return null;
  }

  public IUnmodifiableList getAttributes() {
    return null;
  }

  public IAttribute getAttribute(String name) {
    return null;
  }

  public IRestrictedModifiableList getMemberAccessAttributes() {
    return null;
  }

  public IUnmodifiableList getMdAttributes() {
    return null;
  }

  public IMdAttribute getMdAttribute(String name) {
    return null;
  }

  public IModifiableList getAttributesForPresentationType(PresentationType type) {
    return null;
  }

  public boolean isActive() {
    return false;
  }

  /**
   * Ignored: isActive stays false whatever is passed.
   */
  public void setActive(boolean active) {
  }

  public Alignment getNodeAlignment() {
    return null;
  }

  /**
   * Not stored, so getNodeAlignment stays null, and supportsNodeAlignment answers false for every
   * alignment.
   */
  public void setNodeAlignment(Alignment alignment) {
  }

  public boolean supportsNodeAlignment(Alignment alignment) {
    return false;
  }

  public IUnmodifiableList getMemberAccessModes() {
    return null;
  }

  public IMemberAccessMode getDefaultMemberAccessMode() {
    return null;
  }

  public IMemberAccessMode getMemberAccessMode() {
    return null;
  }

  public void setMemberAccessMode(IMemberAccessMode mode) {
  }

  public ISelectionCapabilities getMemberAccessSelectionCapabilities() {
    return null;
  }

  public ISorting getMemberAccessSorting() {
    return null;
  }

  /**
   * Member lookups by name, identifier or list return null rather than throwing, unlike the
   * documented getMember in SimpleCharacteristic.
   */
  public IInfoObjectMember getMember(String name) {
    return null;
  }

  public IInfoObjectMember getMember(String name, Presentation presentation) {
    return null;
  }

  public List<IInfoObjectMember> getMembers(List<String> names) {
    return null;
  }

  public List<IInfoObjectMember> getMembers() {
    return null;
  }

  public List<IInfoObjectMember> getMembers(int maxMembers) {
    return null;
  }

  /**
   * A constant true, independent of any call, because no getMembers overload here returns a list
   * that could be partial.
   */
  public boolean isLastGetMemberAccessExact() {
    return true;
  }

  public List<IInfoObjectMember> getMembers(IComponent searchSelection) {
    return null;
  }

  public List<IInfoObjectMember> getMembers(
    IComponent searchSelection,
    int maxMembers)
  {
    return null;
  }

  public boolean supportsMemberSorting() {
    return false;
  }

  public boolean getNodeCondensation() {
    return false;
  }

  /**
   * Condensation is not recorded; getNodeCondensation keeps returning false.
   */
  public void setNodeCondensation(boolean condensation) {
  }

  public boolean supportsMemberAccessModes() {
    return false;
  }

  public EventRegistrationEnumeration getEventRegistrations() {
    return null;
  }

  /**
   * Listeners are not kept, so no hierarchy event reaches them.
   */
  public void registerEventListener(EventType type, IEventListener listener) {
  }

  public void unregisterEventListener(EventType type, IEventListener listener) {
  }

  /**
   * The binding is dropped; the binding getter returns null and areAttributePresentationTypesBound
   * returns false.
   */
  public void bindAttributePresentationType(
    PresentationType type,
    PresentationType boundTo)
  {
  }

  public PresentationType getAttributePresentationTypeBinding(PresentationType type) {
    return null;
  }

  public IRestrictedModifiableList getSelectionAttributes() {
    return null;
  }

  public List getMembers(ISelection spaceRestriction, IComponent searchSelection) {
    return null;
  }

  public List getMembers(
    ISelection spaceRestriction,
    IComponent searchSelection,
    int maxMembers)
  {
    return null;
  }

  /**
   * Visibility is discarded, and its getter stays null.
   */
  public void setMemberOfPostedNodeVisibility(Visibility visibility) {
  }

  public Visibility getMemberOfPostedNodeVisibility() {
    return null;
  }

  public IParameterList getCustomParameters(String namespace) {
    return null;
  }

  public void setCustomParameters(String namespace, IParameterList parameterlist) {
  }

  public IInfoObjectMember getMember(IInfoObjectMember node) {
    return null;
  }

  public boolean hasDefaultNodeAlignment() {
    return false;
  }

  /**
   * Delegates unchanged to SimpleMdHierarchy, as getUniqueName below also does.
   */
  @Override
  public boolean hasValidityTimeSpan() {
    return super.hasValidityTimeSpan();
  }

  @Override
  public String getUniqueName() {
    return super.getUniqueName();
  }

  /**
   * Parent, node and ancestor-path lookups all return null for any member, id or node type name.
   */
  public INode getParent(ICharacteristicMember member) {
    return null;
  }

  public boolean areAttributePresentationTypesBound(
    PresentationType type,
    PresentationType differentType)
  {
    return false;
  }

  public INode getNode(String id) {
    return null;
  }

  public INode getNode(String nodeTypeName, String memberName) {
    return null;
  }

  public boolean areLeavesVisible() {
    return false;
  }

  public IDrillManager createMemberAccessDrillManager() {
    return null;
  }

  public boolean hasHiddenLevels() {
    return false;
  }

  /**
   * Ignored, so areLeavesVisible keeps answering false.
   */
  public void setLeavesVisible(boolean visiblity) {
  }

  public boolean hasHiddenNodeTypes() {
    return false;
  }

  public IInfoObjectMember getMemberByIdentifier(String id) {
    return null;
  }

  public IInfoObjectMember getMemberByGlobalIdentifier(String uri) {
    return null;
  }

  public List getMembersSubList(
    ISelection spaceRestriction,
    IComponent searchSelection,
    int fromIndex,
    int toIndex)
  {
    return null;
  }

  /**
   * Counts 0, while getMembersSubList above returns null rather than an empty list.
   */
  public int countMembers(ISelection spaceRestriction, IComponent searchSelection) {
    return 0;
  }

  public IUnmodifiableList<INode> getAncestorsPathNodes(ICharacteristicMember node) {
    return null;
  }

  public boolean isLevelled() {
    return false;
  }

  public String[] getCustomParameterNamespaces() {
    return null;
  }

  public ISessionAnchor getSessionAnchor() {
    // This is the only query that consults the characteristic. When it is a SimpleCharacteristic,
    // the result is null; when it is null, this throws NullPointerException.
    return characteristic.getSessionAnchor();
  }
}
