/*
 * Models a characteristic known only by a name, which goes to the SimpleObject constructor and is
 * its only state. Its identity comes from that name: equals and hashCode both use getName(), so it
 * matches any ICharacteristic with an equal name. Most member, selection, attribute and metadata
 * lookups in the documented first part throw NotSupportedException carrying the method name. The
 * remaining methods return fixed answers: null for objects, false or true for flags and 0 for
 * counts, while setters and listener registration have no effect. Callers can therefore name and
 * compare it, but get no members, selections or hierarchies from it.
 */
package com.sap.ip.bi.km.bics.impl;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMembersExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.km.base.MetaObjectType;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class SimpleCharacteristic extends SimpleObject implements ICharacteristic {

  /**
   * No field is set here. equals and hashCode read the name back through getName(), so changing
   * what the superclass keeps changes identity.
   */
  public SimpleCharacteristic(final String characteristicName) {
    super(characteristicName);
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMember(String)
   */
  public IInfoObjectMember getMember(final String name) {
    // No member data exists, so a lookup fails with NotSupportedException naming the method
    // instead of returning null. The two-argument getMember further down returns null instead.
    throw new NotSupportedException("getMember");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getSessionAnchor()
   */
  @Override
  public ISessionAnchor getSessionAnchor() {
    // Unlike its documented neighbours, this returns null rather than throwing.
    // SimpleHierarchy.getSessionAnchor passes its characteristic's anchor through, so a hierarchy
    // built on this class also reports null.
    return null;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject#getMembers(java.util.List)
   */
  public List getMembers(final List names) {
    // Each getMembers overload in this group throws whatever list, limit or selection is given.
    // The arguments are never read, so null inputs fail in the same way.
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMembers()
   */
  public List getMembers() {
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMembers(int)
   */
  public List getMembers(final int maxMembers) {
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMembers(IComponentList)
   */
  public List getMembers(final IComponentList selection) {
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMembers(IComponentList, int)
   */
  public List getMembers(final IComponentList selection, final int maxMembers) {
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic#getMembers(com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent)
   */
  public List getMembers(final IComponent selection) {
    throw new NotSupportedException("getMembers");
  }

  /**
   * This overload has no javadoc but behaves like the documented ones above and throws.
   */
  public List getMembers(final IComponent selection, final int maxMembers) {
    throw new NotSupportedException("getMembers");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObjectMember#isLastGetMemberAccessExact()
   */
  public boolean isLastGetMemberAccessExact() {
    // Answers a constant true, independent of any earlier call. This holds because no getMembers
    // overload here ever yields a list that could be partial: each one either throws or returns
    // null.
    return true;
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#supportsSelectionState()
   */
  public boolean supportsSelectionState() {
    // Even this capability query throws, so a caller cannot probe for selection support first and
    // must be ready to catch NotSupportedException.
    throw new NotSupportedException("v");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getSelectionState()
   */
  public IComponentList getSelectionState() {
    throw new NotSupportedException("getSelectionState");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getSelectionSpace()
   */
  public IComponentList getSelectionSpace() {
    throw new NotSupportedException("getSelectionSpace");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#createSelection()
   */
  public IComponentList createSelection() {
    // Selection objects cannot be created through these documented methods.
    // createSelectionComponent and createSelectionComponentList further down return null instead
    // of throwing.
    throw new NotSupportedException("createSelection");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#createSelectionMember()
   */
  public IComponent createSelectionMember() {
    throw new NotSupportedException("createSelectionMember");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getSelector()
   */
  public ISelector getSelector() {
    throw new NotSupportedException("getSelector");
  }

  /**
   * {@inheritDoc}
   *
   * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject#getMemberAccessPresentations()
   */
  public IRestrictedModifiableList getMemberAccessPresentations() {
    throw new NotSupportedException("getMemberAccessPresentations");
  }

  /**
   * {@inheritDoc}
   * @see IInfoObject#getPresentations()
   */
  public IUnmodifiableList getPresentations() {
    throw new NotSupportedException("getPresentations");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getAttributes()
   */
  public IUnmodifiableList getAttributes() {
    // The list, by-name and by-id attribute lookups all throw. getAttributesForPresentationType
    // and getSelectionAttributes below return null instead.
    throw new NotSupportedException("getAttributes");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getAttribute(String)
   */
  public IAttribute getAttribute(final String name) {
    throw new NotSupportedException("getAttribute");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getAttributeById(String)
   */
  public IAttribute getAttributeById(final String id) {
    throw new NotSupportedException("getAttributeById");
  }

  /**
   * {@inheritDoc}
   *
   * @see IInfoObject#getMemberAccessAttributes()
   */
  public IRestrictedModifiableList getMemberAccessAttributes() {
    throw new NotSupportedException("getMemberAccessAttributes");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdInfoObject#getMdAttributes()
   */
  public IUnmodifiableList getMdAttributes() {
    throw new NotSupportedException("getMdAttributes");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdInfoObject#getMdAttribute(String)
   */
  public IMdAttribute getMdAttribute(final String name) {
    throw new NotSupportedException("getMdAttribute");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdInfoObject#getMdAttributeById(String)
   */
  public IMdAttribute getMdAttributeById(final String id) {
    throw new NotSupportedException("getMdAttributeById");
  }

  /**
   * {@inheritDoc}
   */
  public IMdHierarchy getMdHierarchy(final String name, final String version, final String dueDate) {
    // The three-argument getMdHierarchy overloads, with a String or a Date due date, throw. The
    // one- and two-argument forms further down return null. How a failed lookup shows up therefore
    // depends on the overload used.
    throw new NotSupportedException("getMdHierarchy");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdInfoObject#getMdHierarchies()
   */
  public IUnmodifiableList getMdHierarchies() {
    throw new NotSupportedException("getMdHierarchies");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdInfoObject#getAllMdHierarchies()
   */
  public IUnmodifiableList getAllMdHierarchies() {
    throw new NotSupportedException("getAllMdHierarchies");
  }

  /**
   * {@inheritDoc}
   */
  public IMdHierarchy getMdHierarchy(
    final String name,
    final String version,
    final Date dueDate)
  {
    throw new NotSupportedException("getMdHierarchy");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdCharacteristic#getBaseMdCharacteristic()
   */
  public IMdCharacteristic getBaseMdCharacteristic() {
    throw new NotSupportedException("getBaseMdCharacteristic");
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdCharacteristic#isSharedCharacteristic()
   */
  public boolean isSharedCharacteristic() {
    // A constant true with no data behind it. getInfoProviderName below throws rather than naming
    // a provider.
    return true;
  }

  /**
   * {@inheritDoc}
   *
   * @see IMdCharacteristic#getInfoProviderName()
   */
  public String getInfoProviderName() {
    throw new NotSupportedException("getInfoProviderName");
  }

  @Override
  public boolean equals(final Object other) {
    // Equality uses the name alone and accepts any ICharacteristic, not just this class. For
    // example, a SimpleCharacteristic built with "ABC" equals any characteristic whose getName()
    // returns "ABC". Whether the other object agrees depends on its own equals. A null name on
    // this side throws NullPointerException; a null name on the other side gives false.
    return (other instanceof ICharacteristic) && getName().equals(
      ((ICharacteristic) other).getName());
  }

  @Override
  public int hashCode() {
    // Hashes the name alone, consistent with equals, so equal-named instances collide as required
    // by hash-based collections. A null name throws NullPointerException.
    return getName().hashCode();
  }

  public ISorting getMemberAccessSorting() {
    return null;
  }

  public IUnmodifiableList getMemberAccessModes() {
    return null;
  }

  public IMemberAccessMode getMemberAccessMode() {
    return null;
  }

  /**
   * The mode is discarded: getMemberAccessMode still returns null afterwards.
   */
  public void setMemberAccessMode(IMemberAccessMode mode) {
  }

  /**
   * Reports flat mode as supported, while supportsMemberAccessModes below answers false and every
   * access-mode getter returns null.
   */
  public boolean supportsFlatMode() {
    return true;
  }

  public ISelectionCapabilities getMemberAccessSelectionCapabilities() {
    return null;
  }

  public IComponent createSelectionComponent(Selection.ComponentType componentType) {
    return null;
  }

  public IComponent createSelectionComponent(IComponent component) {
    return null;
  }

  public IComponentList createSelectionComponentList() {
    return null;
  }

  public ILiteralMember createPresentationLiteralMember() {
    return null;
  }

  /**
   * Consistent with getDocuments below: false here and a null document list there.
   */
  public boolean hasDocuments() {
    return false;
  }

  public IBIResourceList getDocuments() {
    return null;
  }

  public MetaObjectType getType() {
    return null;
  }

  public Characteristic.GisType getGisType() {
    return null;
  }

  public IMdAttribute getGisAttribute() {
    return null;
  }

  public List getSingleMemberExits() {
    return null;
  }

  public ISingleMemberExit getSingleMemberExit(String name) {
    return null;
  }

  public List getMembersExits() {
    return null;
  }

  public IMembersExit getMembersExit(String name) {
    return null;
  }

  /**
   * These access-mode overloads return null rather than throwing. Whether a getMembers call throws
   * or yields null therefore depends on which overload is chosen.
   */
  public List getMembers(IMemberAccessMode accessMode) {
    return null;
  }

  public List getMembers(int maxMembers, IMemberAccessMode accessMode) {
    return null;
  }

  public List getMembers(IComponent component, IMemberAccessMode accessMode) {
    return null;
  }

  public List getMembers(
    IComponent component,
    int maxMembers,
    IMemberAccessMode accessMode)
  {
    return null;
  }

  public IMemberAccessMode getDefaultMemberAccessMode() {
    return null;
  }

  public IRestrictedModifiableList getPresentationsForType(PresentationType type) {
    return null;
  }

  public IModifiableList getAttributesForPresentationType(PresentationType type) {
    return null;
  }

  public boolean isHierarchyAssigned() {
    return false;
  }

  /**
   * Both setHierarchy overloads ignore their arguments, so isHierarchyAssigned stays false and
   * getHierarchy keeps returning null.
   */
  public void setHierarchy(IMdHierarchy hierarchy) {
  }

  public void setHierarchy(
    IMdHierarchy hierarchy,
    ICharacteristic.HierarchySelectionValidation selectionValidation)
  {
  }

  public IHierarchy getHierarchy() {
    return null;
  }

  public boolean isDocumentRelevant() {
    return true;
  }

  public ValueType getMemberNameValueType() {
    return null;
  }

  public ISelectionCapabilities getSelectionStateCapabilities() {
    return null;
  }

  public ICharacteristicMember getMember(String name, Presentation presentation) {
    return null;
  }

  /**
   * Reports no compatibility with any info object, even another SimpleCharacteristic with the same
   * name that equals would call equal.
   */
  public boolean isCompatible(IInfoObject other) {
    return false;
  }

  public String getBaseInfoObjectName() {
    return null;
  }

  public boolean isCompound() {
    return false;
  }

  public boolean supportsMemberSorting() {
    return false;
  }

  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
    return null;
  }

  public boolean supportsMemberAccessModes() {
    return false;
  }

  public EventRegistrationEnumeration getEventRegistrations() {
    return null;
  }

  /**
   * Listeners are dropped, so no event is ever delivered; unregistering is likewise a no-op.
   */
  public void registerEventListener(EventType type, IEventListener listener) {
  }

  public void unregisterEventListener(EventType type, IEventListener listener) {
  }

  public IComponentList getEffectiveSelection() {
    return null;
  }

  /**
   * The binding is not stored: getAttributePresentationTypeBinding returns null and
   * areAttributePresentationTypesBound returns false for any pair afterwards.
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

  /**
   * As with attribute bindings, nothing is recorded; getPresentationTypeBinding stays null and
   * arePresentationTypesBound stays false.
   */
  public void bindPresentationType(PresentationType type, PresentationType boundTo) {
  }

  public PresentationType getPresentationTypeBinding(PresentationType type) {
    return null;
  }

  public IRestrictedModifiableList getSelectionPresentations() {
    return null;
  }

  public IMdBusinessObjectContext getBusinessObjectContext() {
    return null;
  }

  public boolean hasBusinessObjectContext() {
    return false;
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

  public boolean isStructure() {
    return false;
  }

  public IParameterList getCustomParameters(String namespace) {
    return null;
  }

  /**
   * Parameters are discarded for every namespace: getCustomParameters returns null and
   * getCustomParameterNamespaces returns null, not an empty array.
   */
  public void setCustomParameters(String namespace, IParameterList parameterlist) {
  }

  public IMdHierarchy getMdHierarchy(String name) {
    return null;
  }

  /**
   * Every presentation reports length 0, including a null argument, which is never read.
   */
  public int getPresentationLength(Presentation presentation) {
    return 0;
  }

  public IInfoObjectMember getMember(IInfoObjectMember member) {
    return null;
  }

  public Date getHierarchyDueDate() {
    return null;
  }

  /**
   * The date is not kept, so getHierarchyDueDate returns null even right after a call.
   */
  public void setHierarchyDueDate(Date dueDate) {
  }

  public IMdHierarchy getMdHierarchy(String name, String version) {
    return null;
  }

  public boolean arePresentationTypesBound(
    PresentationType orgType,
    PresentationType boundType)
  {
    return false;
  }

  public boolean areAttributePresentationTypesBound(
    PresentationType orgType,
    PresentationType boundType)
  {
    return false;
  }

  public VisualizationLevel getVisualizationLevel() {
    return null;
  }

  public boolean hasDefaultVisualizationLevel() {
    return false;
  }

  /**
   * Ignored: getVisualizationLevel stays null and hasDefaultVisualizationLevel stays false.
   */
  public void setVisualizationLevel(VisualizationLevel visualizationLevel) {
  }

  public VisualizationLevel getDefaultVisualizationLevel() {
    return null;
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
   * Counts 0 for any restriction, while getMembersSubList above returns null rather than an empty
   * list.
   */
  public int countMembers(ISelection spaceRestriction, IComponent searchSelection) {
    return 0;
  }

  public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders()
  {
    return null;
  }

  public String[] getCustomParameterNamespaces() {
    return null;
  }

  public SemanticValueType getSemanticalType() {
    return null;
  }

  public boolean hasSemanticalType() {
    return false;
  }

  /**
   * Neither overload loads anything, and the collections passed in are not touched.
   */
  public void retrievePresentations(Collection<Presentation> presentations) {
  }

  public void retrievePresentations(
    Collection<Presentation> presentations,
    Collection<IInfoObjectMember> members)
  {
  }

  public List<TransientHierarchyDefinitionType> getSupportedTransientHierarchyDefinitions() {
    return null;
  }

  /**
   * Transient hierarchies are unsupported. Creation returns null, and add, update and delete all
   * answer false, so no change is ever reported.
   */
  public boolean supportsTransientHierarchies() {
    return false;
  }

  public ITransientHierarchy createTransientHierarchy(
    String transientHierarchyName,
    String text)
  {
    return null;
  }

  public boolean deleteTransientHierarchy(ITransientHierarchy transientHierachy) {
    return false;
  }

  public boolean addTransientHierarchy(ITransientHierarchy transientHierachy) {
    return false;
  }

  public boolean updateTransientHierarchy(ITransientHierarchy transientHierachy) {
    return false;
  }

  public IMdDimension getMdDimension() {
    return null;
  }
  //-------------------- ILifeCycleInformation interface --------------------

  /**
   * A characteristic known only by its name carries no life cycle information: all four are null.
   */
  @Override
  public Date getCreatedOn() {
    return null;
  }

  @Override
  public String getCreatedBy() {
    return null;
  }

  @Override
  public Date getUpdatedOn() {
    return null;
  }

  @Override
  public String getUpdatedBy() {
    return null;
  }
}
