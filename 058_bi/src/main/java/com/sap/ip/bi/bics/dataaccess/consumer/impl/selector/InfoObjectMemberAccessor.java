/*
 * Gives an info object access to its members by delegating to a provider object and turning each
 * provider member into a consumer member through the abstract getMember hook.
 * setupInfoObjectMemberAccessor must run first: it stores the service and statistic manager and
 * keeps the provider under each optional capability interface it implements. Member queries then
 * share one pipeline: ask the provider, convert, prepare the members through the subclass hook,
 * and sort them on the consumer side when the lazily created member access sorting requires it.
 * Access modes, selection capabilities, the sorting and the comparator are built on first use and
 * then cached in fields.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.SelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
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

public abstract class InfoObjectMemberAccessor extends EventSource
  implements IObjectProviderAccess, IInfoObjectMemberAccessorBase, ISessionBoundObject
{
  /**
   * Shared, unmodifiable empty result that getMembersSubList returns when the requested range
   * starts at or past the end of the fetched members.
   */
  private static final IModifiableListBase<IInfoObjectMember> EMPTY_UNMODIFIABLE_LIST = ModifiableList.createEmptyUnmodifiableList();

  /**
   * Null when the provider lacks IProviderMemberAccessSupport; most member methods then throw
   * UnsupportedOperationException with NO_MEMBER_ACCESS_SUPPORT.
   */
  private IProviderMemberAccessSupport providerMemberAccessor;
  /**
   * Null when the provider lacks access mode support; the access mode methods then throw, and
   * getMembersSubList skips provider-side paging.
   */
  private IProviderMemberAccessModeSupport providerAccessProvider;

  /**
   * Consumer wrappers of the provider's access modes, built once by getMemberAccessModes and then
   * locked.
   */
  private IModifiableListBase<IMemberAccessMode> memberAccessModes;

  private ISelectionCapabilities memberAccessSelectionCapabilities;

  protected IServiceBase service;
  protected IStatisticManagerBase m_statisticManager; // PROFILING

  private ISortingInternal memberAccessSorting;

  private Object providerObject;

  /**
   * Built on the first sort that needs it and reused by later sorts.
   */
  private MemberAccessComparator memberAccessComparator;
  
  public static final String NO_MEMBER_ACCESS_SUPPORT = "No Member Access Support!";
  /**
   * Sets up the member accessor with the service and the provider object.
   *
   * @param service The service this member accessor belongs to.
   * @param providerObject The provider, from which the member access should be served.
   *          This provider should support the {@code IProviderMemberAccessSupport}
   *          interface, for having member access support. <br>
   *          Otherwise no member access is possible.
   */
  protected final void setupInfoObjectMemberAccessor(IServiceBase service, Object providerObject)
  {
    // The service must be non-null, since its application is dereferenced at once to fetch the
    // statistic manager every query uses.
    this.service = service;
    m_statisticManager = service.getApplication().getStatisticManager(); // PROFILING

    // The provider may implement either capability interface, both or neither; each is checked on
    // its own, so one object can fill both fields.
    if (providerObject instanceof IProviderMemberAccessSupport)
    {
      this.providerMemberAccessor = (IProviderMemberAccessSupport) providerObject;
    }

    if (providerObject instanceof IProviderMemberAccessModeSupport)
    {
      providerAccessProvider = (IProviderMemberAccessModeSupport) providerObject;
    }

    this.providerObject = providerObject;
  }

  @Override
  public final List<IInfoObjectMember> getMembers()
  {
    return getMembers((IComponent) null);
  }

  @Override
  public final List<IInfoObjectMember> getMembers(IComponent component)
  {
    return getMembers(component, 0);
  }

  @Override
  public final List<IInfoObjectMember> getMembers(int maxMembers)
  {
    // Zero or a negative limit gives an empty list with no provider call, whereas
    // getMembers(component) passes 0 straight on to the provider.
    if (maxMembers <= 0)
    {
      return Collections.emptyList();
    }

    return getMembers((IComponent) null, maxMembers);
  }

  @Override
  public final List<IInfoObjectMember> getMembers(IComponent component, int maxMembers)
  {
    // The check comes before the statistic event starts, so an unsupported provider leaves no open
    // event behind.
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }

    IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS); // PROFILING

    List providerMembers;

    if (component == null)
    {
      providerMembers = providerMemberAccessor.getMembers(maxMembers);
    }
    else
    {
      // Shortcut: a single-member selection on this same info object holding a plain member or
      // server-based formula is answered with that member alone, with no provider call,
      // preparation or sorting; the event is ended by hand because this return skips the common
      // end below.
      if (component.isSingleMemberSelection() && component.getInfoObject().equals(this))
      {
        IInfoObjectMember member = component.getSingleMember();
        if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA)
        {
          List<IInfoObjectMember> result = new ArrayList<IInfoObjectMember>(1);
          result.add(member);
          m_statisticManager.endEvent(statEventProv); // PROFILING
          return result;
        }
      }

      // The consumer component is expected to implement IObjectProviderAccess, and its provider
      // object is passed on to the provider query.
      IProviderComponent providerComponent = (IProviderComponent) ((IObjectProviderAccess) component).getProviderObject();
      providerMembers = providerMemberAccessor.getMembers(providerComponent, maxMembers);
    }

    // The profiling event is ended before preparation and sorting, so it measures only the
    // provider fetch and the conversion.
    List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

    m_statisticManager.endEvent(statEventProv); // PROFILING

    prepareMembersForMemberAccess(members);

    // Sorting comes after preparation because sortMembers relies on the presentations that
    // preparation fills in; force is false, so the list is only reordered when the sorting reports
    // that consumer sorting is needed.
    sortMembers(members, getMemberAccessSorting(), false);

    return members;
  }

  @Override
  public final List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent searchSelection, int maxMembers)
  {
    // A missing or all-inclusive restriction adds nothing, so the call goes to the unrestricted
    // path, which also has the single-member shortcut.
    if (spaceRestriction == null || spaceRestriction.isAll())
    {
      return getMembers(searchSelection, maxMembers);
    }

    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }

    IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS); // PROFILING

    // Stays null without a search selection, so the provider applies only the space restriction.
    IProviderComponent providerComponent = null;

    if (searchSelection != null)
    {
      providerComponent = (IProviderComponent) ((IObjectProviderAccess) searchSelection).getProviderObject();
    }

    List providerMembers = providerMemberAccessor.getMembers(
        (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject(), providerComponent, maxMembers);

    List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

    m_statisticManager.endEvent(statEventProv); // PROFILING

    prepareMembersForMemberAccess(members);

    sortMembers(members, getMemberAccessSorting(), false);

    return members;
  }

  @Override
  public  List<IInfoObjectMember> getMembersSubList(ISelection spaceRestriction, IComponent searchSelection, int fromIndex, int toIndex)
  {
    ISortingInternal mas = (ISortingInternal) getMemberAccessSorting();
    // Paging is handed to the provider only when access modes are supported, the sorting needs no
    // consumer-side sorting, and the provider implements the sublist interface; consumer sorting
    // would otherwise reorder rows after the provider had already cut the page.
    if ((providerAccessProvider != null) && !mas.isConsumerSortingRequired(false)
        && (providerMemberAccessor instanceof IProviderSubListMemberAccessSupport))
    {

      IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS); // PROFILING

      IProviderComponent providerComponent = null;
      if (searchSelection != null)
      {
        providerComponent = (IProviderComponent) ((IObjectProviderAccess) searchSelection).getProviderObject();
      }

      IProviderSelection providerSpaceRestriction = null;
      if (spaceRestriction != null)
      {
        providerSpaceRestriction = (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject();
      }

      List providerMembers = ((IProviderSubListMemberAccessSupport) providerMemberAccessor).getMembersSubList(
          providerSpaceRestriction, providerComponent, fromIndex, toIndex);

      List<IInfoObjectMember> members = getMembersFromProviderMembers(providerMembers);

      m_statisticManager.endEvent(statEventProv); // PROFILING

      // The provider page is prepared but not sorted, which matches the condition that no consumer
      // sorting is required.
      prepareMembersForMemberAccess(members);
      // the provider may return more members than requested
      if (members.size() > (toIndex - fromIndex))
      {
        // Example: fromIndex 10 and toIndex 20 ask for 10 members; if the provider returns 12,
        // only the first 10 are kept, as a view on the converted list.
        return members.subList(0, toIndex - fromIndex);
      }
      return members;
    }
    else
    {
      // use list variant without extra provider sublist support
      List<IInfoObjectMember> members = getMembers(spaceRestriction, searchSelection, toIndex);
    
      // Example: fromIndex 10 and toIndex 20 with 15 members fetched gives subList(10, 15); with
      // only 8 fetched, the shared empty list is returned.
      if (members.size() > fromIndex)
      {
        return members.subList(fromIndex,  Math.min(toIndex, members.size()));
      } 
      return EMPTY_UNMODIFIABLE_LIST;
    }  
  }

  @Override
  public  int countMembers(ISelection spaceRestriction, IComponent searchSelection)
  {
    // Counting is handed to the provider when it supports sublists; here a null or all-inclusive
    // restriction is passed through as it is, without the isAll shortcut.
    if (providerMemberAccessor instanceof IProviderSubListMemberAccessSupport)
    {
      IStatisticEvent statEventProv = m_statisticManager.startEvent(IStatisticEventTypes.GET_MEMBERS); // PROFILING

      IProviderComponent providerComponent = null;
      if (searchSelection != null)
      {
        providerComponent = (IProviderComponent) ((IObjectProviderAccess) searchSelection).getProviderObject();
      }

      IProviderSelection providerSpaceRestriction = null;
      if (spaceRestriction != null)
      {
        providerSpaceRestriction = (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject();
      }

      int numberOfProviderMembers = ((IProviderSubListMemberAccessSupport) providerMemberAccessor).countMembers(providerSpaceRestriction,
          providerComponent);

      m_statisticManager.endEvent(statEventProv); // PROFILING

      return numberOfProviderMembers;
    }
    else
    {
      // use simple variant and simply count elements
      if (providerMemberAccessor == null)
      {
        throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
      }
  
      List providerMembers;
      IProviderComponent providerComponent = null;
      if (spaceRestriction == null || spaceRestriction.isAll())
      {
        if (searchSelection != null)
        {
          providerComponent = (IProviderComponent) ((IObjectProviderAccess) searchSelection).getProviderObject();
        }
    
        providerMembers = providerMemberAccessor.getMembers(providerComponent);
      }
      else
      {
        if (searchSelection != null)
        {
          providerComponent = (IProviderComponent) ((IObjectProviderAccess) searchSelection).getProviderObject();
          providerMembers = providerMemberAccessor.getMembers(
              (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject(), providerComponent);
  
        }
        else
        {
          // No search selection here, so providerComponent is still null and only the restriction
          // is applied.
          providerMembers = providerMemberAccessor.getMembers(
              (IProviderSelection) ((IObjectProviderAccess) spaceRestriction).getProviderObject(), providerComponent);
        }
      }

      return providerMembers.size();
    }  
  }

  @Override
  public final List<IInfoObjectMember> getMembers(ISelection spaceRestriction, IComponent searchSelection)
  {
    // A limit of 0 is passed on unchanged; with no restriction this reaches getMembers(component,
    // 0) rather than the getMembers(int) check that returns an empty list.
    return getMembers(spaceRestriction, searchSelection, 0);
  }


  /**
   * Gives subclasses the provider accessor, failing fast instead of returning null when member
   * access is unsupported.
   */
  protected IProviderMemberAccessSupport getProviderMemberAccessor()
  {
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }
    return providerMemberAccessor;
  }

  public ISelectionCapabilities getMemberAccessSelectionCapabilities()
  {
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }

    // Wrapped once around the provider's capabilities and cached, so later calls return the same
    // object.
    if (memberAccessSelectionCapabilities == null)
    {
      memberAccessSelectionCapabilities = new SelectionCapabilities(getSessionAnchor(), this,
          providerMemberAccessor.getMemberAccessSelectionCapabilities());
    }

    return memberAccessSelectionCapabilities;
  }

  /**
   * Subclass hook that turns one provider member into its consumer member; every conversion in
   * this class goes through it.
   */
  protected abstract IInfoObjectMember getMember(IProviderInfoObjectMember providerMember);

  /**
   * Return the InfoObjectMember object with the specified member Key.
   * @param memberKey The key of the requested member.
   * @return The requested Member Info Object member, null, if there is no member with the specified key.
   */
  @Override
  public IInfoObjectMember getMember(String memberKey)
  {
    // A null member key is passed on to the provider unchanged.
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }
    
    IProviderInfoObjectMember providerMember = providerMemberAccessor.getMember(memberKey);
    if (providerMember == null)
    {
      return null;
    }

    // Literal members are hidden and give null, unless the service is a SelectionObject whose
    // isDarkMemberCreation returns true; in that case every member found by the provider is
    // converted.
    if (service instanceof SelectionObject && ((SelectionObject) service).isDarkMemberCreation())
    {
      return getMember(providerMember);
    } 
    else if (providerMember.getType() ==  MemberType.LITERAL_MEMBER)
    {
      return null;
    } 

    return getMember(providerMember);
  }

  /**
   * Return a list of InfoObjectMember objects with the specified member Key.
   * 
   * @see #getMember(String)
   * 
   * @param memberKeys keys of the requested member
   * @return requested members
   */
  @Override
  public final List<IInfoObjectMember> getMembers(List memberKeys)
  {
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }

    // Unlike the query methods, the result is neither prepared nor sorted: it keeps the provider's
    // order and any null conversions.
    List providerMembers =  providerMemberAccessor.getMembers(memberKeys);

    return getMembersFromProviderMembers(providerMembers);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean supportsMemberAccessModes()
  {
    return providerAccessProvider != null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IMemberAccessMode getMemberAccessMode()
  {
    if (providerAccessProvider == null)
    {
      throw new UnsupportedOperationException();
    }

    // Falls back to the provider default when no mode is set; null only when both are missing.
    IProviderMemberAccessMode providerMode = providerAccessProvider.getMemberAccessMode();
    if (providerMode == null)
    {
      providerMode = providerAccessProvider.getDefaultMemberAccessMode();
    }

    if (providerMode == null)
    {
      return null;
    }

    // return the local representation of the provider mode
    return getMemberAccessModes().get(providerMode.getName());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMemberAccessMode(IMemberAccessMode mode)
  {
    if (providerAccessProvider == null)
    {
      throw new UnsupportedOperationException();
    }

    IUnmodifiableList<IMemberAccessMode> modes = getMemberAccessModes();
    // Only a mode from getMemberAccessModes is accepted, because it must be a MemberAccessMode
    // wrapper whose provider object can be handed back; any other value raises
    // BicsProgrammErrorException.
    if (modes.contains(mode))
    {
      // Compares instances, which works because getMemberAccessMode returns wrappers from the same
      // cached list; listeners are notified only on an actual change.
      if (getMemberAccessMode() != mode) {
        providerAccessProvider.setMemberAccessMode((IProviderMemberAccessMode) ((MemberAccessMode) mode).getProviderObject());
        raiseEvent(EventTypes.MEMBER_ACCESS_MODE_CHANGED);
      }
    } else {
      throw new BicsProgrammErrorException();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IUnmodifiableList<IMemberAccessMode> getMemberAccessModes()
  {
    if (providerAccessProvider == null)
    {
      throw new UnsupportedOperationException();
    }

    // Built once; modes the provider adds later are not reflected in the cached list.
    if (memberAccessModes == null)
    {
      List providerModes = providerAccessProvider.getMemberAccessModes();
      // A null provider list gives an empty locked list rather than null.
      if (providerModes == null)
      {
        memberAccessModes = ModifiableList.createModifiableList(getSessionAnchor(), 0);
      }
      else
      {
        memberAccessModes = ModifiableList.createModifiableList(getSessionAnchor(), providerModes.size());

        for (Iterator it = providerModes.iterator(); it.hasNext();)
        {
          memberAccessModes.add(new MemberAccessMode((IProviderMemberAccessMode) it.next()));
        }
      }

      // Locking keeps callers from changing the shared cached list.
      memberAccessModes.setLocked(true);
    }

    return memberAccessModes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IMemberAccessMode getDefaultMemberAccessMode()
  {
    if (providerAccessProvider == null)
    {
      throw new UnsupportedOperationException();
    }

    IProviderMemberAccessMode providerDefault = providerAccessProvider.getDefaultMemberAccessMode();
    IUnmodifiableList<IMemberAccessMode> modes = getMemberAccessModes();

    // With no modes there is nothing to return, even when the provider names a default.
    if (modes.size() == 0)
    {
      return null;
    }

    if (providerDefault == null)
    {
      // fallback: use first member access mode
      return modes.get(0);
    }
    else
    {
      // The lookup is by name in the cached list, so a provider default missing from that list
      // leads to whatever get returns for an unknown name.
      return modes.get(providerDefault.getName());
    }
  }

  /**
   * Converts position by position, so the result has the same size and order as the input; an
   * empty input gives an empty list with no profiling event.
   */
  protected final List<IInfoObjectMember> getMembersFromProviderMembers(List<IProviderInfoObjectMember> providerMembers)
  {
    if (providerMemberAccessor == null)
    {
      throw new UnsupportedOperationException(NO_MEMBER_ACCESS_SUPPORT);
    }

    int providerMemberSize = providerMembers.size();
    List<IInfoObjectMember> result = new ArrayList<IInfoObjectMember>(providerMemberSize);
    if (providerMemberSize > 0)
    {
      IStatisticEvent statEvent = m_statisticManager.startProfilingEvent("InfoObject:getMembersFromProviderMembers"); // PROFILING

      IInfoObjectMember member = null;

      for (int i = 0, size = providerMemberSize; i < size; ++i)
      {
        IProviderInfoObjectMember providerMember = providerMembers.get(i);
        member = getMember(providerMember);
        result.add(member);
      }

      // The event is labelled with the info object name of the last converted member; when that
      // conversion gave null the label is left as it is.
      if (member != null)
      {
        if (statEvent != null)
        {
          statEvent.getStatisticHandle().setObjectName("InfoObject:getMembersFromProviderMembers: " + member.getInfoObject().getName());
        }
      }
      m_statisticManager.endEvent(statEvent); // PROFILING
    }

    return result;
  }

  /**
   * Attribute container handed to the member access sorting when it is created.
   */
  protected abstract IAttributeContainer getMemberAccessorAttributeContainer();

  /**
   * Info object that owns the member access sorting, listens to its state changes and supplies the
   * member access presentations.
   */
  protected abstract IInfoObjectBase getMemberAccessorInfoObject();

  /**
   * Returns true if this InfoObject supports sorting of the members.
   * 
   * @return true, for supporting sorting.
   */
  public boolean supportsMemberSorting()
  {
    return true;
  }

  /**
   * Returns the sorting used for member access; it is created on first use.
   * 
   * @return the member access sorting
   */
  public ISorting getMemberAccessSorting()
  {
    // Created once; after that, provider capability changes do not replace it.
    if (memberAccessSorting == null)
    {
      IInfoObjectBase memberAccessorInfoObject = getMemberAccessorInfoObject();
      IAttributeContainer memberAccessorAttributeContainer = getMemberAccessorAttributeContainer();


      // When the provider can sort members, its sorting backs the consumer sorting; otherwise the
      // sorting is consumer-only and told whether this accessor is a hierarchy.
      if ((providerMemberAccessor != null) && providerMemberAccessor.supports(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING))
      {
        IProviderSorting providerMemberAccessSorting = providerMemberAccessor.getMemberAccessSorting();

        memberAccessSorting = Sorting.createSorting(memberAccessorInfoObject,
            PresentationType.MEMBER_ACCESS, memberAccessorAttributeContainer, providerMemberAccessSorting, false);
      }
      else
      {
        boolean isHierarchy = this instanceof IHierarchy;
        memberAccessSorting = Sorting.createSorting(memberAccessorInfoObject,
            PresentationType.MEMBER_ACCESS, memberAccessorAttributeContainer, null, isHierarchy);
      }

      // the member accessor InfoObject listens to state changes of the member access sorting
      memberAccessSorting.registerEventListener(EventTypes.STATE_CHANGED, getMemberAccessorInfoObject());
    }

    return memberAccessSorting;
  }

  public Object getProviderObject()
  {
    return providerObject;
  }

  /**
   * Subclass hook run on converted members before sorting; sortMembers depends on it to fill the
   * presentations the comparator reads.
   */
  protected abstract void prepareMembersForMemberAccess(Collection<IInfoObjectMember> members);

  /**
   * Sorts the input list. The input list should be a list with filled out presentations for sorting, e.g. created with
   * prepareMembersForMemberAccess()
   * 
   * @param members the members to sort
   */
  protected void sortMembers(List members, ISorting sorting, boolean force)
  {
    // Lists with zero or one member are already in order and stay untouched.
    if (members.size() > 1)
    {
      ISortingInternal sortingImpl = (ISortingInternal) sorting;
      // force sorts even when the sorting reports that no consumer sorting is needed.
      if ((force || sortingImpl.isConsumerSortingRequired(true)))
      {
        if (sorting.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT
            || sorting.getType() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
        {
          Presentation presentation = sorting.getPresentation();
          if (presentation != null)
          {
            // If the sort presentation is not among the presentations filled for member access, it
            // is loaded for every member first, through the first member's info object, so the
            // comparator has values to compare.
            if (! getMemberAccessorInfoObject().getMemberAccessPresentations().contains(presentation))
            {
              IInfoObjectMember member = (IInfoObjectMember) members.get(0);
              List<Presentation> presentations = new ArrayList<Presentation>(1);
              presentations.add(presentation);
              member.getInfoObject().retrievePresentations(presentations, members);
            }
          }
        }
  
        if (memberAccessComparator == null)
        {
          memberAccessComparator = new MemberAccessComparator(memberAccessSorting);
        }
  
        // prepare runs on every sort with the first member's info object, since the cached
        // comparator is reused across calls; the list is then sorted in place.
        memberAccessComparator.prepare(((IInfoObjectMember) members.get(0)).getInfoObject());
        Collections.sort(members, memberAccessComparator);
      }
    }
  }

  /**
   * Lets subclasses test for member access support without the exception that
   * getProviderMemberAccessor throws.
   */
  protected boolean supportsMemberAccessInternal()
  {
    return (providerMemberAccessor != null);
  }

  @Override
  public IInfoObjectMember getMemberByGlobalIdentifier(String identifier)
  {
    // The first deserialized component names the member type; an empty identifier or an unknown
    // type gives null instead of an exception.
    String[] components = ComponentSerializer.deserialize(identifier);
    if (components.length == 0)
    {
      return null;
    }

    MemberType memberType = MemberType.get(components[0]);
    if (memberType == null)
    {
      return null;
    }

    // The full component array, type included at index 0, is passed on to the typed overload.
    return getMemberByGlobalIdentifier(memberType, components);
  }

  @Override
  public IInfoObjectMember getMemberByIdentifier(String identifier)
  {
    String[] components = ComponentSerializer.deserialize(identifier);
    if (components.length == 0)
    {
      return null;
    }

    MemberType memberType = MemberType.get(components[0]);
    if (memberType == null)
    {
      return null;
    }

    // Same parsing as for global identifiers, but handed to the abstract getMemberByIdentifier
    // overload that subclasses implement.
    return getMemberByIdentifier(memberType, components);
  }

  public abstract IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components);

  /**
   * Returns the session anchor of the service.
   **/
  public ISessionAnchor getSessionAnchor()
  {
    // Valid only after setupInfoObjectMemberAccessor has set the service; the caches built in this
    // class are created with this anchor.
    return service.getSessionAnchor();
  }



}
