package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.IStatisticEventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSubListMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class InfoObjectMemberAccessor extends EventSource implements IObjectProviderAccess,
    IInfoObjectMemberAccessor, ISessionBoundObject {
  /**
   * Shared, unmodifiable empty result returned by the sub-list fallback; callers must not add to
   * it.
   */
  private static final ModifiableList<IInfoObjectMember> EMPTY_UNMODIFIABLE_LIST = ModifiableList
      .createEmptyUnmodifiableList();
  private IProviderMemberAccessSupport providerMemberAccessor;
  private IProviderMemberAccessModeSupport providerAccessProvider;
  private ModifiableList<IMemberAccessMode> memberAccessModes;
  private ISelectionCapabilities memberAccessSelectionCapabilities;
  protected IServiceBase service;
  protected IStatisticManagerBase m_statisticManager;
  private Sorting memberAccessSorting;
  private final Object providerObject;
  private MemberAccessComparator memberAccessComparator;
  /* The object id of the session for which this object was instantiated */
  private int m_sessionObjectId = -1;

  /**
   * service must not be null, since it is dereferenced here. The provider object may implement
   * either support interface, both or neither. Each missing one leaves its field null, and the
   * matching methods then throw UnsupportedOperationException.
   */
  public InfoObjectMemberAccessor(IServiceBase service, Object providerObject) {
    this.service = service;
    this.m_statisticManager = service.getApplication().getStatisticManager();

    if (providerObject instanceof IProviderMemberAccessSupport)
      this.providerMemberAccessor = (IProviderMemberAccessSupport) providerObject;
    if (providerObject instanceof IProviderMemberAccessModeSupport)
      this.providerAccessProvider = (IProviderMemberAccessModeSupport) providerObject;

    this.providerObject = providerObject;
  }

  /**
   * Return all the members of the Attribute.
   * 
   * @return An list of all the members.
   */
  @Override
  final public List<IInfoObjectMember> getMembers() {
    return getMembers((IComponent) null);
  }

  /**
   * Returns the members of the attribute in restricted to a member selection.
   * 
   * @param aSelection -
   *          selection criteria for the members.
   * @return An list of all the members that match the criteria given.
   */
  @Override
  final public List<IInfoObjectMember> getMembers(IComponent aSelection) {
    return getMembers(aSelection, 0);
  }

  /**
   * Return all the members of the Attribute with a particular limit.
   * 
   * @param limit
   *          Max number of members that should be retruned.
   * @return An list of all the members (limited) to the number passed in thelimit parameter.
   */
  @Override
  final public List<IInfoObjectMember> getMembers(int limit) {
    // Unlike the two-argument overload, where getMembers() passes 0 to mean all members, a limit
    // of 0 or less here yields an empty list.
    if (limit <= 0)
      return Collections.EMPTY_LIST;
    else
      return getMembers((IComponent) null, limit);
  }

  /**
   * Returns the members of the attribute in restricted to a member selection.
   * 
   * @param selection -
   *          selection criteria for the members.
   * @param limit -
   *          Max number of members that should be triggered to the backend.
   * @return An list of all the members that match the criteria given (limited) to the number passed in the limit parameter.
   */
  @Override
  final public List<IInfoObjectMember> getMembers(IComponent selection, int limit) {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

    IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS);
    List providerMembers;
    if (selection == null) {
      providerMembers = providerMemberAccessor.getMembers(limit);
    } else {
      // if just one single member is selected we don't need to call the provider logic and return the member directly
      if (selection.isSingleMemberSelection()) {
        IInfoObjectMember member = selection.getSingleMember();
        if ((member.getType() == MemberType.MEMBER) || (member.getType() == MemberType.SERVER_BASED_FORMULA)) {
          List<IInfoObjectMember> result = new ArrayList<IInfoObjectMember>(1);
          result.add(member);
          return result;
        }
      }
      // The selection must implement IObjectProviderAccess and wrap an IProviderComponent,
      // otherwise this cast fails with a ClassCastException.
      IProviderComponent providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection)
          .getProviderObject();
      providerMembers = providerMemberAccessor.getMembers(providerSelection, limit);
    }

    List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

    // The statistic event is closed before preparation and sorting, so it measures only the
    // provider call and the wrapping of provider members.
    m_statisticManager.endEvent(statEventProv);

    // do consumer side presentation specific adjustments to members
    prepareMembersForMemberAccess(members);

    // Sorting runs after preparation so the comparator sees members that already carry their
    // presentation adjustments. Lists with fewer than two members are left as they are.
    sortMembers(members, getMemberAccessSorting(), false);

    return members;
  }

  /**
   * Returns the members of the attribute in restricted to a member selection and to a space restriction.
   * 
   * @param spaceRestriction -
   *          Selection or space restriction which will be used to restrict the members before they are returned.
   * @param selection -
   *          selection criteria for the members.
   * @param limit -
   *          Max number of members that should be triggered to the backend.
   * @return An list of all the members that match the criteria given (limited) to the number passed in the limit parameter, and restricted by the criteria passed.
   */
  @Override
  final public List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent selection, int limit) {
    // without a space restriction the unrestricted query is used
    if ((spaceRestriction == null) || (spaceRestriction.isAll())) {
      return getMembers(selection, limit);
    } else {
      if (providerMemberAccessor == null)
        throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

      IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS);
      IProviderComponent providerSelection = null;
      if (selection != null)
        providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection).getProviderObject();
      List providerMembers = providerMemberAccessor.getMembers((IProviderSelection) ((IObjectProviderAccess) spaceRestriction)
          .getProviderObject(), providerSelection, limit);
      List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

      m_statisticManager.endEvent(statEventProv);

      // do consumer side presentation specific adjustments to members
      prepareMembersForMemberAccess(members);

      sortMembers(members, getMemberAccessSorting(), false);

      return members;
    }
  }

  /**
   * Returns a subset of the members of the attribute in restricted to a member selection and to a space restriction.
   * 
   * @param spaceRestriction -
   *          Selection or space restriction which will be used to restrict the members before they are returned.
   * @param selection -
   *          selection criteria for the members.
   * @param fromIndex -
   *          The index of the first member object to be returned.
   * @param toIndex -
   *          the last index. The n-th element returned is the member object at position n - fromIndex.
   * @return An list of the members that match the criteria given, limited to the index range passed, and restricted by the criteria passed.
   */
  @Override
  public List<IInfoObjectMember> getMembersSubList(ISelection spaceRestriction, IComponent selection, int fromIndex,
      int toIndex) {

    Sorting mas = (Sorting) this.getMemberAccessSorting();

    // The provider sub-list path needs all three: member access mode support, a sorting the
    // provider alone can satisfy, and a provider that implements the sub-list interface. Otherwise
    // the consumer must fetch and sort the leading members itself, so the fallback below is used.
    if ((this.providerAccessProvider != null)
        && !mas.isConsumerSortingRequired(false)
        && (this.providerMemberAccessor instanceof IProviderSubListMemberAccessSupport) ) {

      IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS);
      IProviderComponent providerSelection = null;
      if (selection != null)
        providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection).getProviderObject();
      IProviderSelection providerSpaceRestriction = null;
      if (spaceRestriction != null)
        providerSpaceRestriction = (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject();
      
      List providerMembers =
          ((IProviderSubListMemberAccessSupport) this.providerMemberAccessor).getMembersSubList(providerSpaceRestriction,
              providerSelection, fromIndex, toIndex);
      List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

      m_statisticManager.endEvent(statEventProv);

      // do consumer side presentation specific adjustments to members
      prepareMembersForMemberAccess(members);

      // in case to many members where returned, then cut the list
      if (members.size() > toIndex - fromIndex)
        return members.subList(0, toIndex - fromIndex);
      else
        return members;

    } else {
      // Fallback: fetch the first toIndex members, sorted on the consumer side, then slice. For
      // example, from 10 to 20 over 15 members returns positions 10 to 14. If fromIndex is at or
      // beyond the fetched size, the shared empty unmodifiable list is returned.
      List<IInfoObjectMember> members = getMembers(spaceRestriction, selection, toIndex);
      if (members.size() > fromIndex)
        return members.subList(fromIndex, Math.min(toIndex, members.size()));
      else
        return EMPTY_UNMODIFIABLE_LIST;
    }
  }

  /**
   * Returns number of members of the attribute as restricted by a member selection and to a space restriction.
   * @param spaceRestriction -
   *          Selection or space restriction which will be used to restrict the members before they are returned.
   * @param selection -
   *          selection criteria for the members.
   * @return The number of all the members that match the criteria given, and restricted by the criteria passed.
   */
  @Override
  public int countMembers(ISelection spaceRestriction, IComponent selection) {

    // instanceof is false for a null accessor, so the null check is only needed in the fallback
    // branch.
    if (this.providerMemberAccessor instanceof IProviderSubListMemberAccessSupport) {
    
      IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS);
      IProviderComponent providerSelection = null;
      if (selection != null)
        providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection).getProviderObject();
      IProviderSelection providerSpaceRestriction = null;
      if (spaceRestriction != null)
        providerSpaceRestriction = (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject();

      int numberOfProviderMembers =
      ((IProviderSubListMemberAccessSupport) this.providerMemberAccessor).countMembers(providerSpaceRestriction,
          providerSelection);

      m_statisticManager.endEvent(statEventProv);

      return numberOfProviderMembers;
    } else { // fallback if provider dosn't implement the sub list interface
      // Fallback: the matching members are fetched in full and only their number is used.
      if (providerMemberAccessor == null)
        throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

      List providerMembers;
      IProviderComponent providerSelection = null;

      if ((spaceRestriction == null) || (spaceRestriction.isAll())) {
        if (selection != null)
          providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection).getProviderObject();
        providerMembers = providerMemberAccessor.getMembers(providerSelection);
      } else {
        if (selection != null) {
          providerSelection = (IProviderComponent) ((IObjectProviderAccess) selection).getProviderObject();
          providerMembers =
              providerMemberAccessor.getMembers((IProviderSelection) ((IObjectProviderAccess) spaceRestriction)
                  .getProviderObject(), providerSelection);
        } else {
          providerMembers =
              providerMemberAccessor.getMembers((IProviderSelection) ((IObjectProviderAccess) spaceRestriction)
                  .getProviderObject(), providerSelection);
        }
      }

      return providerMembers.size();
    }
  }

  /**
   * Returns the members of the attribute in restricted to a member selection and to a space restriction.
   * 
   * @param spaceRestriction -
   *          Selection or space restriction which will be used to restrict the members before they are returned.
   * @param selection -
   *          selection criteria for the members.
   * @return An list of all the members that match the criteria given, and restricted by the criteria passed.
   */
  @Override
  final public List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent selection) {
    return getMembers(spaceRestriction, selection, 0);
  }

  protected IProviderMemberAccessSupport getProviderMemberAccessor() {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    else {
      return providerMemberAccessor;
    }
  }

  @Override
  public ISelectionCapabilities getMemberAccessSelectionCapabilities() {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

    // Created on first use from the provider capabilities and cached, so later calls return the
    // same instance.
    if (memberAccessSelectionCapabilities == null) {
      memberAccessSelectionCapabilities = new SelectionCapabilities(this.getApplication(), this,
          providerMemberAccessor.getMemberAccessSelectionCapabilities());
    }
    return memberAccessSelectionCapabilities;
  }

  abstract protected IInfoObjectMember getMember(IProviderInfoObjectMember providerMember);

  public IInfoObjectMember getMember(String memberIdentifier) {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

    IProviderInfoObjectMember providerMember = providerMemberAccessor.getMember(memberIdentifier);
    // Missing members and literal members are both reported as null.
    if ((providerMember == null) || providerMember.getType() == MemberType.LITERAL_MEMBER)
      return null;

    return getMember(providerMember);
  }

  @Override
  final public List<IInfoObjectMember> getMembers(List identifierList) {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

    List providerMembers = providerMemberAccessor.getMembers(identifierList);

    return getMembersFromProviderMembers(providerMembers);
  }

  public boolean supportsMemberAccessModes() {
    return providerAccessProvider != null;
  }

  public IMemberAccessMode getMemberAccessMode() {
    if (providerAccessProvider == null)
      throw new UnsupportedOperationException();
    // Falls back from the current mode to the provider default. Null is returned only when the
    // provider has neither. The consumer mode is then found by name in the cached list.
    IProviderMemberAccessMode providerMode = providerAccessProvider.getMemberAccessMode();
    if (providerMode == null)
      providerMode = providerAccessProvider.getDefaultMemberAccessMode();
    if (providerMode == null)
      return null;

    return getMemberAccessModes().get(providerMode.getName());
  }

  public void setMemberAccessMode(IMemberAccessMode accessMode) {
    if (providerAccessProvider == null)
      throw new UnsupportedOperationException();

    IUnmodifiableList<IMemberAccessMode> modes = getMemberAccessModes();
    // Only modes from getMemberAccessModes() are accepted; any other value raises
    // BicsProgrammErrorException.
    if (modes.contains(accessMode)) {
      IMemberAccessMode oldMode = getMemberAccessMode();

      // Reference comparison works because the mode list is built once and getMemberAccessMode()
      // returns instances from it. STATE_CHANGED is raised only when the mode actually changes.
      if (oldMode != accessMode) {
        providerAccessProvider.setMemberAccessMode((IProviderMemberAccessMode) ((MemberAccessMode) accessMode)
            .getProviderObject());
        raiseEvent(EventTypes.STATE_CHANGED);
      }
    } else
      throw new BicsProgrammErrorException();
  }

  public IUnmodifiableList<IMemberAccessMode> getMemberAccessModes() {
    if (providerAccessProvider == null)
      throw new UnsupportedOperationException();

    // Built once from the provider modes and locked before it is handed out. A null provider list
    // yields an empty list rather than null.
    if (memberAccessModes == null) {
      List providerModes = providerAccessProvider.getMemberAccessModes();
      if (providerModes == null)
        memberAccessModes = new ModifiableList<IMemberAccessMode>(getApplication(), 0);
      else {
        memberAccessModes = new ModifiableList<IMemberAccessMode>(getApplication(), providerModes.size());
        for (Iterator it = providerModes.iterator(); it.hasNext();) {
          memberAccessModes.add(new MemberAccessMode((IProviderMemberAccessMode) it.next()));
        }
      }
      memberAccessModes.setLocked(true);
    }

    return memberAccessModes;
  }

  public IMemberAccessMode getDefaultMemberAccessMode() {
    if (providerAccessProvider == null)
      throw new UnsupportedOperationException();

    IProviderMemberAccessMode providerDefault = providerAccessProvider.getDefaultMemberAccessMode();
    IUnmodifiableList<IMemberAccessMode> modes = getMemberAccessModes();
    // Without any modes there is no default. If the provider names no default, the first mode is
    // used.
    if (modes.size() == 0)
      return null;

    if (providerDefault == null)
      return modes.get(0);

    return modes.get(providerDefault.getName());
  }

  final protected List<IInfoObjectMember> getMembersFromProviderMembers(List providerMembers) {
    if (providerMemberAccessor == null)
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);

    IStatisticEvent statEvent = m_statisticManager.startProfilingEvent("InfoObject:getMembersFromProviderMembers");

    // One consumer member is created per provider member, in provider order. A null list fails
    // with a NullPointerException.
    List<IInfoObjectMember> result = new ArrayList<IInfoObjectMember>(providerMembers.size());
    int size = providerMembers.size();
    for (int i = 0; i < size; i++) {
      IProviderInfoObjectMember providerMember = (IProviderInfoObjectMember) providerMembers.get(i);
      IInfoObjectMember member = getMember(providerMember);
      result.add(member);
    }
    m_statisticManager.endEvent(statEvent);

    return result;
  }

  abstract protected IAttributeContainer getMemberAccessorAttributeContainer();

  abstract protected InfoObject getMemberAccessorInfoObject();

  /**
   * Always true here, because consumer-side sorting is available even when the provider offers
   * none.
   */
  public boolean supportsMemberSorting() {
    return true;
  }

  public ISorting getMemberAccessSorting() {
    // Created once. Provider-side sorting is used only when the provider supports the
    // MEMBER_ACCESS_SORTING capability. Otherwise sorting is done on the consumer side, and
    // hierarchies are flagged via the last constructor argument.
    if (memberAccessSorting == null) {
      InfoObject memberAccessorInfoObject = getMemberAccessorInfoObject();
      IAttributeContainer memberAccessorAttributeContainer = getMemberAccessorAttributeContainer();
      // use provider sorting if available and supported
      if ((providerMemberAccessor != null)
          && providerMemberAccessor.supports(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING)) {
        IProviderSorting providerMemberAccessSorting = providerMemberAccessor.getMemberAccessSorting();
        memberAccessSorting = new Sorting(memberAccessorInfoObject, PresentationType.MEMBER_ACCESS,
            memberAccessorAttributeContainer, providerMemberAccessSorting, false);
      }
      // otherwise consumer side sorting without provider sorting
      else {
        boolean isHierarchy = this instanceof IHierarchy;
        memberAccessSorting = new Sorting(memberAccessorInfoObject, PresentationType.MEMBER_ACCESS,
            memberAccessorAttributeContainer, null, isHierarchy);
      }
      // The info object is registered once, when the sorting is created, so it is notified of
      // every later sorting change.
      memberAccessSorting.registerEventListener(EventTypes.STATE_CHANGED, getMemberAccessorInfoObject());
    }

    return memberAccessSorting;
  }

  @Override
  public Object getProviderObject() {
    return providerObject;
  }

  abstract protected void prepareMembersForMemberAccess(Collection members);

  protected void sortMembers(List members, ISorting sorting, boolean forceSorting) {
    // Lists with zero or one member never need sorting.
    if (members.size() > 1) {
    	Sorting sortingImpl = (Sorting) sorting;

      if (forceSorting || sortingImpl.isConsumerSortingRequired(true)) {
    		if (sorting.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT
    				|| sorting.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS) {
    			// ensure that for sorting by texts the text presentation is loaded, only the one which are loaded
    			// are included in the sorting
    			Presentation presentation = sorting.getPresentation();
    			// When sorting by a presentation that is not among the loaded member access
    			// presentations, it is retrieved for all members first. Members without it would
    			// otherwise not be ordered by it.
    			if (presentation != null) {
    				if (getMemberAccessorInfoObject().getMemberAccessPresentations().contains(presentation) == false) {
    					// The first member's info object is used for the whole list, so all
    					// members are expected to share one info object.
    					IInfoObjectMember member = (IInfoObjectMember) members.get(0);
    					ArrayList<Presentation> presentations = new ArrayList<Presentation>(1);
    					presentations.add(presentation);
    					member.getInfoObject().retrievePresentations(presentations, members);
    				}
    			}
      			
   			}
        // The comparator is created once and bound to the cached member access sorting rather than
        // to the sorting argument; it is reused on later calls.
        if (memberAccessComparator == null)
          memberAccessComparator = new MemberAccessComparator(memberAccessSorting);
        memberAccessComparator.prepare(((IInfoObjectMember) members.get(0)).getInfoObject());
        Collections.sort(members, memberAccessComparator);
      }
    }
  }

  protected boolean supportsMemberAccessInternal() {
    return providerMemberAccessor != null;
  }

  public IInfoObjectMember getMemberByGlobalIdentifier(String globlIdentifier) {
    // The first component names the member type. An empty identifier or an unknown type yields
    // null instead of an exception.
    String[] components = ComponentSerializer.deserialize(globlIdentifier);
    if (components.length == 0)
      return null;
    MemberType memberType = MemberType.get(components[0]);
    if (memberType == null)
      return null;

    return getMemberByGlobalIdentifier(memberType, components);
  }

  public IInfoObjectMember getMemberByIdentifier(String identifier) {
    // Same decoding as for global identifiers: an empty identifier or an unknown member type
    // yields null.
    String[] components = ComponentSerializer.deserialize(identifier);
    if (components.length == 0)
      return null;
    MemberType memberType = MemberType.get(components[0]);
    if (memberType == null)
      return null;

    return getMemberByIdentifier(memberType, components);
  }

  /**
   * This returns the session wrapper used by this attribute.
   */
  public ISessionAnchor getApplication() {
    return service.getApplication().getApplication();
  }

  /**
   * This returns the id of the session object which created this infoObject
   */
  public int getSessionObjectId() {
    return m_sessionObjectId;
  }

  abstract public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components);

  abstract public IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType, String[] components);

  public static final String NO_MEMBER_ACCESS_SUPPORT = "No Member Access Support!";

}
