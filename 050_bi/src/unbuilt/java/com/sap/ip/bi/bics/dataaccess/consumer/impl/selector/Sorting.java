/*
 * Keeps the sorting setting of one info object for a query consumer: a sorting type (default,
 * selection, members or hierarchy), a direction, an optional presentation and attribute for member
 * sorting, and an optional predefined member order. Each public setter changes the local state,
 * pushes it to the optional provider sorting through synchronizeProviderSorting, and raises
 * STATE_CHANGED. The provider's answer is kept and tells callers through isConsumerSortingRequired
 * whether the consumer must sort itself. The state can be written to and restored from a DOM;
 * while restoring, a flag makes selection sorting count as supported so a stored SELECTION type is
 * not downgraded.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;

import java.util.ArrayList;
import java.util.List;

public class Sorting
  extends EventSource
  implements ISorting, IStateDomWriter, IStateDomReader, IEventListener
{
  /**
   * Optional provider-side sorting; when null, nothing is synchronized and every setting is
   * handled on the consumer side.
   */
  protected IProviderSorting m_providerSorting;
  /**
   * Container whose attributes can be chosen for member sorting; it is compared by identity with
   * the info object passed to setSortByMembersPresentation.
   */
  private final IAttributeContainer m_baseObject;
  protected InfoObject m_baseInfoObject;
  protected IInfoObject m_currentSortByMembersInfoObject;
  /**
   * Created lazily by getTypes and kept locked between calls; the sync and enforce methods unlock
   * it and add or remove types.
   */
  private ModifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> m_supportedTypes;
  private final PresentationType m_presentationType;
  protected com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type m_currentSortingType;
  private Presentation m_currentSortByMembersPresentation;
  private com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction m_currentDirection;
  /**
   * Result of the last provider synchronization; starts true whenever a provider exists and is
   * read by isSortingSupportedByProvider.
   */
  private boolean m_currentSettingSupportedByProvider;
  /**
   * Created lazily by getPredefinedMembersOrder; null and empty both mean no predefined order.
   */
  private ModifiableList<IInfoObjectMember> m_predefinedMemberOrder;
  /**
   * True only while readStateFromDom runs, so that supportsSortBySelection answers true during
   * restore.
   */
  private boolean m_inReadStateFromDom;
  private boolean m_reverseSortingDirection;
  
  public Sorting(InfoObject infoObject, PresentationType presentationType, IAttributeContainer baseObject, IProviderSorting providerSorting, boolean sortByHierarchy)
  {
    this.m_baseObject = baseObject;
    this.m_baseInfoObject = infoObject;
    this.m_presentationType = presentationType;
    this.m_providerSorting = providerSorting;
    this.m_currentSettingSupportedByProvider = (providerSorting != null);
    // The initial type comes from the provider when present, else HIERARCHY when requested, else
    // DEFAULT.
    if (this.m_providerSorting != null) {
      this.m_currentSortingType = this.m_providerSorting.getType();
    } else if (sortByHierarchy) {
      this.m_currentSortingType = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.HIERARCHY;
    } else {
      this.m_currentSortingType = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT;
    }
    // MEMBERS can only come from the provider branch above, so m_providerSorting is non-null here.
    if (this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
    {
      IProviderInfoObject provObject = this.m_providerSorting.getInfoObject();
      // The provider object is matched by identity with the base info object; otherwise it is
      // looked up as an attribute of the base container by its name.
      if (provObject == this.m_baseInfoObject.getProviderObject()) {
        this.m_currentSortByMembersInfoObject = this.m_baseInfoObject;
      } else {
        this.m_currentSortByMembersInfoObject = this.m_baseObject.getAttribute(provObject.getName());
      }
      this.m_currentSortByMembersPresentation = this.m_providerSorting.getPresentation();
      this.m_currentDirection = this.m_providerSorting.getDirection();
    }
    // Falls back to ASCENDING when the provider gave no direction or the type is not MEMBERS.
    if (this.m_currentDirection == null) {
      this.m_currentDirection = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction.ASCENDING;
    }
  }
  
  public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction getDirection()
  {
    return this.m_currentDirection;
  }
  
  public void setDirection(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction)
  {
    // Only a real change is synchronized and announced, so setting the same direction twice raises
    // no event.
    if (this.m_currentDirection != direction)
    {
      this.m_currentDirection = direction;
      synchronizeProviderSorting();
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }
  
  public boolean getReverseSortingDirection()
  {
    return this.m_reverseSortingDirection;
  }
  
  public void setReverseSortingDirection(boolean reverseOrder)
  {
    this.m_reverseSortingDirection = reverseOrder;
  }
  
  protected void setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type sortingType)
  {
    // Rejects null so getType can rely on a non-null current type.
    if (sortingType == null) {
      throw new IllegalArgumentException();
    }
    this.m_currentSortingType = sortingType;
  }
  
  public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type getType()
  {
    if (this.m_currentSortingType == null) {
      throw new IllegalStateException();
    }
    // A stored SELECTION type is reported as DEFAULT while the characteristic has no
    // single-member-only selection; the stored value is kept, so it reappears once such a
    // selection exists.
    if ((this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) && (!supportsSortBySelection())) {
      return com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT;
    }
    return this.m_currentSortingType;
  }
  
  protected boolean performSortByDefault()
  {
    // True only for DEFAULT when a members presentation is still remembered from earlier member
    // sorting or a predefined member order exists.
    return (this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) && ((this.m_currentSortByMembersPresentation != null) || (hasPredefinedMembersOrder()));
  }
  
  public void setSortByDefault()
  {
    if (this.m_currentSortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT)
    {
      setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT);
      synchronizeProviderSorting();
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }
  
  public void setSortBySelection()
  {
    if (this.m_currentSortingType != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)
    {
      setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
      // Clears the member sort object so getInfoObject and later synchronization do not use a
      // stale attribute.
      this.m_currentSortByMembersInfoObject = null;
      synchronizeProviderSorting();
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }
  
  public void setSortByMembersPresentation(IInfoObject infoObject, Presentation presentation)
  {
    // Uses getType, getInfoObject and getPresentation, so an identical MEMBERS request returns
    // without syncing or raising an event.
    if ((getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) && (getInfoObject() == infoObject) && (getPresentation() == presentation)) {
      return;
    }
    setSortingTypeInternal(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS);
    // The base container branch checks the presentation against the base info object's list; any
    // other object must be an Attribute offering that presentation.
    if (infoObject == this.m_baseObject)
    {
      if (!this.m_baseInfoObject.getPresentations().contains(presentation)) {
        throw new UnsupportedOperationException();
      }
      this.m_currentSortByMembersPresentation = presentation;
      this.m_currentSortByMembersInfoObject = infoObject;
    }
    else
    {
      if (!(infoObject instanceof Attribute)) {
        throw new UnsupportedOperationException();
      }
      if (!((Attribute)infoObject).getPresentations().contains(presentation)) {
        throw new UnsupportedOperationException();
      }
      this.m_currentSortByMembersPresentation = presentation;
      this.m_currentSortByMembersInfoObject = infoObject;
    }
    synchronizeProviderSorting();
    raiseEvent(EventTypes.STATE_CHANGED);
  }
  
  public void onEvent(IEvent event)
  {
    // Changes of the predefined member order list are forwarded to this object's listeners as
    // LIST_CHANGED.
    if (event.getSourceObject() == this.m_predefinedMemberOrder) {
      raiseEvent(EventTypes.LIST_CHANGED);
    } else if (this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
      setSortByDefault();
    }
  }
  
  protected final void synchronizeProviderSorting()
  {
    // Stores whether the provider could take the current setting; without a provider the flag
    // keeps its last value.
    if (this.m_providerSorting != null) {
      this.m_currentSettingSupportedByProvider = synchronizeProviderSorting(this.m_providerSorting);
    }
  }
  
  /**
   * Returns true when the provider can represent the current setting and has been set to it, false
   * when the consumer has to sort.
   */
  protected boolean synchronizeProviderSorting(IProviderSorting providerSorting)
  {
    // The direction is pushed first and on every call, even when the type turns out not to be
    // supported.
    providerSorting.setDirection(this.m_currentDirection);
    // Default and selection sorting are passed to the provider as member sorting of the base info object
    if ((this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) || (this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION))
    {
      ValueType valueType = this.m_baseInfoObject.getMemberNameValueType();
      Presentation targetPresentation;
      // Text-like member names use the first presentation registered for this presentation type,
      // or DISPLAY_KEY if none is registered; numbers and dates sort by KEY.
      if ((!valueType.isNumber()) && (!valueType.isDateTime()))
      {
        IModifiableList presentations = this.m_baseInfoObject.getPresentationsForType(this.m_presentationType);
        if (presentations.size() > 0) {
          targetPresentation = (Presentation)presentations.get(0);
        } else {
          targetPresentation = Presentation.DISPLAY_KEY;
        }
      }
      else
      {
        targetPresentation = Presentation.KEY;
      }
      IProviderInfoObject providerSortInfoObject = (IProviderInfoObject)this.m_baseInfoObject.getProviderObject();
      if (!providerSorting.getPresentations(providerSortInfoObject).contains(targetPresentation))
      {
        // If the provider lacks the mixed compound display key but offers DISPLAY_KEY, it sorts by
        // DISPLAY_KEY instead and the setting counts as supported.
        if ((targetPresentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT) && (providerSorting.getPresentations(providerSortInfoObject).contains(Presentation.DISPLAY_KEY)))
        {
          targetPresentation = Presentation.DISPLAY_KEY;
          providerSorting.setSortByMembersPresentation(providerSortInfoObject, targetPresentation);
          return true;
        }
        return false;
      }
      // The provider is only changed when its type, presentation or info object differ from the
      // target, which avoids a redundant call.
      if ((providerSorting.getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) || (providerSorting.getPresentation() != targetPresentation) || (providerSorting.getInfoObject() != this.m_baseInfoObject.getProviderObject())) {
        providerSorting.setSortByMembersPresentation(providerSortInfoObject, targetPresentation);
      }
      return true;
    }
    if (this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
    {
      // The member sort object is expected to implement IObjectProviderAccess to reach its
      // provider object.
      IProviderInfoObject providerSortInfoObject = (IProviderInfoObject)((IObjectProviderAccess)this.m_currentSortByMembersInfoObject).getProviderObject();
      if (this.m_currentSortByMembersInfoObject == this.m_baseObject)
      {
        if (providerSorting.getPresentations(providerSortInfoObject).contains(this.m_currentSortByMembersPresentation))
        {
          providerSorting.setSortByMembersPresentation(providerSortInfoObject, this.m_currentSortByMembersPresentation);
          return true;
        }
        return false;
      }
      // An attribute is supported only if the provider lists it as a sortable attribute and offers
      // the chosen presentation for it.
      if ((providerSorting.getAttributes().contains(providerSortInfoObject)) && (providerSorting.getPresentations(providerSortInfoObject).contains(this.m_currentSortByMembersPresentation)))
      {
        providerSorting.setSortByMembersPresentation(providerSortInfoObject, this.m_currentSortByMembersPresentation);
        return true;
      }
    }
    return false;
  }
  
  /**
   * Adds the type to the supported list when the provider reports the capability and removes it
   * otherwise; needs the list created by getTypes beforehand, and the list stays unlocked until
   * getTypes locks it again.
   */
  protected void syncSupportedType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type, ProviderSortingCapability capability)
  {
    if (this.m_providerSorting != null) {
      if (this.m_providerSorting.supports(capability))
      {
        if (!this.m_supportedTypes.contains(type))
        {
          this.m_supportedTypes.setLocked(false);
          this.m_supportedTypes.add(type);
        }
      }
      else if (this.m_supportedTypes.contains(type))
      {
        this.m_supportedTypes.setLocked(false);
        this.m_supportedTypes.remove(type);
      }
    }
  }
  
  protected void enforceSupportedType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type)
  {
    // The type is only added while HIERARCHY is not in the list; the list is locked again
    // afterwards.
    if (!this.m_supportedTypes.contains(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.HIERARCHY))
    {
      this.m_supportedTypes.setLocked(false);
      this.m_supportedTypes.add(type);
      this.m_supportedTypes.setLocked(true);
    }
  }
  
  public IUnmodifiableList getTypes()
  {
    // A new list starts with DEFAULT and MEMBERS; SELECTION is then added or removed on every call
    // to match the current selection.
    if (this.m_supportedTypes == null)
    {
      this.m_supportedTypes = new ModifiableList(getApplication());
      this.m_supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT);
      this.m_supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS);
    }
    this.m_supportedTypes.setLocked(false);
    if (supportsSortBySelection())
    {
      if (!this.m_supportedTypes.contains(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)) {
        this.m_supportedTypes.add(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
      }
    }
    else {
      this.m_supportedTypes.remove(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION);
    }
    this.m_supportedTypes.setLocked(true);
    return this.m_supportedTypes;
  }
  
  private boolean supportsSortBySelection()
  {
    // During restore the selection may not be set up yet, so selection sorting is accepted without
    // checking it.
    if (this.m_inReadStateFromDom) {
      return true;
    }
    // Selection sorting needs a characteristic whose selection state or, failing that, selection
    // space contains only single members.
    if ((this.m_baseInfoObject instanceof ICharacteristic))
    {
      ICharacteristic characteristic = (ICharacteristic)this.m_baseInfoObject;
      IComponent selection = characteristic.getSelectionState();
      if ((selection != null) && (selection.isOnlySingleMembersSelection(false))) {
        return true;
      }
      selection = characteristic.getSelectionSpace();
      if ((selection != null) && (selection.isOnlySingleMembersSelection(false))) {
        return true;
      }
    }
    return false;
  }
  
  public boolean isConsumerSortingRequired(boolean checkPredefinedMembers)
  {
    // For example, a predefined order with checkPredefinedMembers true requires consumer sorting
    // even when the provider took the setting.
    if ((checkPredefinedMembers) && (hasPredefinedMembersOrder())) {
      return true;
    }
    if (!isSortingSupportedByProvider()) {
      return true;
    }
    return false;
  }
  
  protected boolean isSortingSupportedByProvider()
  {
    // Sorting by an allowed selection is always done by the consumer, so this reports false
    // regardless of the provider.
    if ((this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION) && (supportsSortBySelection())) {
      return false;
    }
    // Default sorting of a structure counts as supported without consulting the provider result.
    if ((this.m_currentSortingType == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) && ((this.m_baseInfoObject instanceof IStructure))) {
      return true;
    }
    return this.m_currentSettingSupportedByProvider;
  }
  
  public boolean hasPredefinedMembersOrder()
  {
    return (this.m_predefinedMemberOrder != null) && (this.m_predefinedMemberOrder.size() > 0);
  }
  
  public com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.PredefinedSortingType getPredefinedSortingType()
  {
    throw new UnsupportedOperationException();
  }
  
  public IUnmodifiableList<com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type> getSupportedPredefinedSortingTypes()
  {
    throw new UnsupportedOperationException();
  }
  
  public void setPredefinedSearchPattern(String searchPattern)
  {
    throw new UnsupportedOperationException();
  }
  
  public void setPredefinedSortingType(com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.PredefinedSortingType type)
  {
    throw new UnsupportedOperationException();
  }
  
  public IModifiableList<IInfoObjectMember> getPredefinedMembersOrder()
  {
    // Registers this object as listener when the list is created, so list changes reach onEvent
    // and are re-raised.
    if (this.m_predefinedMemberOrder == null)
    {
      this.m_predefinedMemberOrder = new ModifiableList(getApplication());
      this.m_predefinedMemberOrder.registerEventListener(EventTypes.LIST_CHANGED, this);
    }
    return this.m_predefinedMemberOrder;
  }
  
  public IUnmodifiableList<IAttribute> getAttributes()
  {
    return this.m_baseObject.getAttributes();
  }
  
  public IUnmodifiableList<Presentation> getPresentations(IInfoObject infoObject)
  {
    // Answers from the info object itself rather than from the provider sorting.
    return infoObject.getPresentations();
  }
  
  public Presentation getPresentation()
  {
    // Each getType call may downgrade SELECTION to DEFAULT, so a downgraded selection sorting
    // returns the default presentation.
    if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
      return this.m_currentSortByMembersPresentation;
    }
    if (getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT) {
      // Default sorting of numbers and dates is by KEY; structures have no presentation; other
      // objects use their first member access presentation, or null if they have none.
      if ((this.m_baseInfoObject.getMemberNameValueType().isDateTime()) || (this.m_baseInfoObject.getMemberNameValueType().isNumber()))
      {
        return Presentation.KEY;
      }
      if ((this.m_baseInfoObject instanceof IStructure)) {
        return null;
      }
      if (this.m_baseInfoObject.getMemberAccessPresentations().size() > 0) {
        return (Presentation)this.m_baseInfoObject.getMemberAccessPresentations().get(0);
      }
    }
    return null;
  }
  
  public final ISessionAnchor getApplication()
  {
    return this.m_baseInfoObject.getSelector().getApplication();
  }
  
  public IInfoObject getInfoObject()
  {
    // Only member sorting has an info object; other types return null even if one is still stored.
    if (getType() != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
      return null;
    }
    return this.m_currentSortByMembersInfoObject;
  }
  
  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    // Uses getType, so a SELECTION setting that is currently not allowed is written as DEFAULT.
    com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type = getType();
    domWriter.addNodeAttribute("type", type.getName());
    
    // The predefined members node is always written, empty when there is no order, and each
    // non-null member writes its own state into it.
    domWriter.addNode(SeDomConstants.DOM_PREDEFINED_MEMBERS_ORDER);
    if (hasPredefinedMembersOrder())
    {
      int size = this.m_predefinedMemberOrder.size();
      for (int i = 0; i < size; i++)
      {
        IInfoObjectMember member = (IInfoObjectMember)this.m_predefinedMemberOrder.get(i);
        if (member != null) {
          ((IStateDomWriter)member).writeStateIntoDom(domWriter, 0L);
        }
      }
    }
    domWriter.nodeCompleted();
    // MEMBERS writes the attribute name and its path only for attributes, then presentation and
    // direction; DEFAULT writes only the direction, and other types write neither.
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
    {
      IInfoObject infoObject = getInfoObject();
      if ((infoObject instanceof IAttribute))
      {
        domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE, getInfoObject().getName());
        IUnmodifiableList<IAttribute> path = ((IAttribute)infoObject).getAttributePath();
        if (path != null)
        {
          domWriter.addNode(QvDomConstants.DOM_PATH);
          StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_ATTRIBUTE, path.unmodifiableList());
          domWriter.nodeCompleted();
        }
      }
      domWriter.addElement(SeDomConstants.DOM_PRESENTATION, getPresentation().getName());
      domWriter.addElement(SeDomConstants.DOM_DIRECTION, getDirection().getName());
    }
    else if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT)
    {
      domWriter.addElement(SeDomConstants.DOM_DIRECTION, getDirection().getName());
    }
  }
  
  @Override
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
  {
    // The flag makes supportsSortBySelection return true for the whole restore, including calls
    // made from setSortBySelection and getType.
    this.m_inReadStateFromDom = true;
    boolean result = readStateFromDomInternal(domReader, defaultState);
    this.m_inReadStateFromDom = false;
    return result;
  }
  
  private boolean readStateFromDomInternal(IDomReader domReader, boolean defaultState)
  {
    boolean childIteration = true;
    // An unknown or missing type string makes the whole read fail with false before anything is
    // changed.
    com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.get(domReader.getAttributeString("type"));
    if (type == null) {
      return false;
    }
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
    {
      String attributeName = domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE);
      
      IAttributeContainer attributeFocus = this.m_baseObject;
      String presentationString = null;
      Presentation presentation = null;
      // Children of a MEMBERS node are read in the loop below, so the generic child pass at the
      // end is skipped for it.
      childIteration = false;
      if (domReader.hasChildren())
      {
        domReader.firstChild();
        do
        {
          String tagName = domReader.getName();
          if (SeDomConstants.DOM_PRESENTATION.equals(tagName)) {
            presentationString = domReader.getString();
          } else if (QvDomConstants.DOM_PATH.equals(tagName))
          {
            // The path is resolved from the base container (or the container of an attribute) by
            // following each attribute name in order; a failed lookup leaves attributeFocus null
            // and stops the walk.
            if (domReader.hasChildren())
            {
              if ((attributeFocus instanceof IAttribute)) {
                attributeFocus = ((IAttribute)attributeFocus).getBaseContainer();
              }
              domReader.firstChild();
              do
              {
                if (SeDomConstants.DOM_ATTRIBUTE.equals(domReader.getName())) {
                  attributeFocus = attributeFocus.getAttribute(domReader.getString());
                }
              } while ((domReader.next()) && (attributeFocus != null));
              domReader.childrenCompleted();
            }
          }
          else {
            // Other children, such as the predefined member order and the direction, are handled
            // by readStateFromDomNode.
            readStateFromDomNode(domReader, defaultState);
          }
        } while (domReader.next());
        domReader.childrenCompleted();
        if (presentationString != null)
        {
          // An empty attribute name means member sorting by the base info object; otherwise the
          // attribute is looked up in the resolved path container, and unknown names or
          // presentations leave the sorting unchanged.
          if (attributeName.length() == 0)
          {
            presentation = (Presentation)this.m_baseInfoObject.getPresentations().get(presentationString);
            if (presentation != null) {
              setSortByMembersPresentation(this.m_baseInfoObject, presentation);
            }
          }
          else if (attributeFocus != null)
          {
            IAttribute attribute = attributeFocus.getAttribute(attributeName);
            if (attribute != null)
            {
              presentation = (Presentation)attribute.getPresentations().get(presentationString);
              if (presentation != null) {
                setSortByMembersPresentation(attribute, presentation);
              }
            }
          }
        }
      }
    }
    else if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION)
    {
      setSortBySelection();
    }
    else if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT)
    {
      setSortByDefault();
    }
    else
    {
      // HIERARCHY is only accepted when this object also implements IQvHierarchySorting.
      if (type != com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.HIERARCHY) {
        return false;
      }
      if (!(this instanceof IQvHierarchySorting)) {
        return false;
      }
      ((IQvHierarchySorting)this).setSortByHierarchy();
    }
    // For non-MEMBERS types the children are read after the type is set, so a stored direction is
    // applied to the new type.
    if ((childIteration) && (domReader.hasChildren()))
    {
      domReader.firstChild();
      do
      {
        readStateFromDomNode(domReader, defaultState);
      } while (domReader.next());
      domReader.childrenCompleted();
    }
    return true;
  }
  
  protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState)
  {
    String tagName = domReader.getName();
    // Hierarchy node members are resolved directly; other members get a null placeholder in
    // members and their names are resolved together below, with formula names left out of the bulk
    // lookup.
    if (SeDomConstants.DOM_PREDEFINED_MEMBERS_ORDER.equals(tagName))
    {
      if (domReader.hasChildren())
      {
        List<String> allNames = new ArrayList<>();
        List<String> names = new ArrayList<>();
        
        domReader.firstChild();
        ArrayList<IInfoObjectMember> members = new ArrayList<>();
        do
        {
          if (SeDomConstants.DOM_MEMBER.equals(domReader.getName())) {
            if (MemberType.HIERARCHY_NODE.getName().equals(domReader.getAttributeString("type")))
            {
              IInfoObjectMember member = this.m_baseInfoObject.getMember(domReader);
              if (member != null) {
                members.add(member);
              }
            }
            else
            {
              allNames.add(domReader.getAttributeString("name"));
              if (!MemberType.FORMULA.getName().equals(domReader.getAttributeString("type"))) {
                names.add(domReader.getAttributeString("name"));
              }
              members.add(null);
            }
          }
        } while (domReader.next());
        domReader.childrenCompleted();
        // Names are matched from the end: each step moves currentMembersIndex back to the previous
        // null placeholder, so setting or removing an entry never shifts the placeholders still to
        // be visited. For example, members [H, null, null] with allNames [a, f], f a formula: f
        // fills index 2 as a literal member, then a fills index 1 from membersByName.
        if (allNames.size() > 0)
        {
          List<IInfoObjectMember> membersByName = new ArrayList<>();
          if (names.size() > 0) {
            membersByName = this.m_baseInfoObject.getMembers(names);
          }
          int currentMembersIndex = members.size();
          int resultMembersSize = membersByName.size();
          
          boolean match = false;
          for (int i = allNames.size() - 1; i >= 0; i--)
          {
            // Move back to the next placeholder for a member read by name
            do
            {
              currentMembersIndex--;
            } while (members.get(currentMembersIndex) != null);
            String name = allNames.get(i);
            IInfoObjectMember member = null;
            match = false;
            for (int j = 0; j < resultMembersSize; j++)
            {
              member = membersByName.get(j);
              if ((member != null) && (member.getName().equals(name)))
              {
                // Setting j to the end stops the search on the first member with the same name.
                j = resultMembersSize;
                match = true;
              }
            }
            if ((member != null) && (match))
            {
              members.set(currentMembersIndex, member);
            }
            else if (!match)
            {
              // A name without a matching member becomes a literal member carrying the name as its
              // display key, so its position in the order is kept.
              ILiteralMember literalMember = this.m_baseInfoObject.createPresentationLiteralMember();
              literalMember.setValue(Presentation.DISPLAY_KEY, name);
              members.set(currentMembersIndex, literalMember);
            }
            else
            {
              members.remove(currentMembersIndex);
            }
          }
        }
        // An empty result clears an existing order instead of creating a new list.
        if (members.size() == 0)
        {
          if (this.m_predefinedMemberOrder != null) {
            this.m_predefinedMemberOrder.clear();
          }
        }
        else
        {
          // Replaces the whole order, which goes through the list and may raise LIST_CHANGED via
          // onEvent.
          IModifiableList<IInfoObjectMember> orderList = getPredefinedMembersOrder();
          orderList.clear();
          orderList.addAll(members);
        }
      }
      else if (this.m_predefinedMemberOrder != null)
      {
        this.m_predefinedMemberOrder.clear();
      }
      return true;
    }
    if (SeDomConstants.DOM_DIRECTION.equals(tagName))
    {
      // An unknown direction string is ignored, yet the node still counts as handled.
      com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction direction = com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction.get(domReader.getString());
      if (direction != null) {
        setDirection(direction);
      }
      return true;
    }
    // False tells the caller that the node was not one of the tags this class reads.
    return false;
  }
}
