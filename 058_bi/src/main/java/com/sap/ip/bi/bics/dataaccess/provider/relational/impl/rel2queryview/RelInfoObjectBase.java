/*
 * Serves as the base for info objects that fetch their members from a relational query view on
 * demand and cache them by name. Lookups check the cache first and call queryView.readMembers only
 * on a miss, and readMembers is expected to put the members it reads back through addMember. The
 * hasAllMembers flag records that one unrestricted read has filled the cache, so later calls skip
 * the query view. Search requests are simplified to a direct lookup where possible. The rest go to
 * searchMembers, which filters the cached list with the selection component itself.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class RelInfoObjectBase implements IProviderQvInfoObject, IProviderMemberAccessSupport, ISessionBoundObject
{
  /**
   * Name-to-member index used by every cache lookup, kept in step with membersList by addMember
   * and resetMemberCache.
   */
  private final HashMap<String, IProviderInfoObjectMember> members;
  /**
   * The same cached members in the order they were added, which is the order returned to callers.
   */
  private final List<IProviderInfoObjectMember> membersList;

  protected Rel2QueryView queryView;
  /**
   * Left empty here. Subclasses fill it, and supports answers by a plain contains check against
   * it.
   */
  protected List<CapabilityBase> capabilities = new ArrayList<>(5);
  /**
   * Becomes true only after an unrestricted readMembers call. While it is false, a cache miss can
   * still be resolved by asking the query view.
   */
  protected boolean hasAllMembers;


  protected RelInfoObjectBase(Rel2QueryView queryView)
  {
    this.members = new HashMap<>();
    this.membersList = new ArrayList<>();
    this.queryView = queryView;
  }


  /**
   * If a name is added twice, the map keeps the last member while the list keeps both entries.
   */
  protected void addMember(IProviderInfoObjectMember member)
  {
    this.members.put(member.getName(), member);
    this.membersList.add(member);
  }

  @Override
  public ISessionAnchor getSessionAnchor()
  {
    return queryView.getSessionAnchor();
  }


  abstract public IFormatter getMemberFormatter();


  /**
   * Returns the cached member when present. Otherwise, unless everything is already loaded, it
   * builds a single-member selection on the name as a KEY literal and asks the query view to read
   * just that member. It then looks in the cache again, so it returns null if the read added
   * nothing under that name.
   */
  @Override
  public IProviderInfoObjectMember getMember(String name)
  {
    IProviderInfoObjectMember member = this.members.get(name);
    if (member == null && !hasAllMembers)
    {
      // try to retrieve a single member

      IProviderSingleMember singleMember = (IProviderSingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
      IProviderLiteralMember litMember = createPresentationLiteralMember();
      litMember.setValue(Presentation.KEY, name);
      singleMember.set(litMember);

      queryView.readMembers(this, null, singleMember);

      member = this.members.get(name);
    }

    return member;
  }

  /**
   * Package-level cache peek that never triggers a read. The cast assumes that cached entries are
   * RelInfoObjectMember instances.
   */
  RelInfoObjectMember getMemberFromCache(String name)
  {
    return (RelInfoObjectMember) this.members.get(name);
  }

  /**
   * Returns the internal list itself, so changes made by the caller alter the cache.
   */
  public List<IProviderInfoObjectMember> getMemberCache()
  {
    return this.membersList;
  }


  /**
   * Performs a full read at most once and then marks the cache complete.
   */
  @Override
  public List<? extends IProviderInfoObjectMember> getMembers()
  {
    if (!hasAllMembers)
      queryView.readMembers(this, null, null);
    hasAllMembers = true;
    return membersList;
  }


  public final List getMembers(IProviderComponent selection, int maxMembers)
  {
    return getMembers(null, selection, maxMembers);
  }

  public final List getMembers(IProviderComponent selection)
  {
    return getMembers(selection, 0);
  }


  /**
   * A maxMembers of 0 means no limit. With 5 cached members and maxMembers 3, the method returns a
   * new list holding the first three. With maxMembers 5 or more, it returns the cache list itself.
   */
  @Override
  public List<? extends IProviderInfoObjectMember> getMembers(int maxMembers)
  {
    if (!this.hasAllMembers && (maxMembers >= 0 || members.size() < maxMembers))
    {
      queryView.readMembers(this, null, null);
      this.hasAllMembers = true;
    }
    if (maxMembers == 0 || members.size() <= maxMembers)
      return membersList;
    return new ArrayList<>(membersList.subList(0, maxMembers));
  }


  /**
   * Returns the existing cached member for the name if there is one. Otherwise it builds a new
   * literal member for LITERAL_MEMBER input and does not add it to the cache. Any other member
   * type yields null.
   */
  public IProviderInfoObjectMember createMember(IRelationalMember member)
  {
    if (member == null)
      return null;

    if (members.containsKey(member.getName()))
      return members.get(member.getName());

    if (member.getType() == MemberType.LITERAL_MEMBER)
    {
      RelLiteralMember literalMember = new RelLiteralMember(this);
      IRelationalLiteralMember providerLiteralMember = (IRelationalLiteralMember) member;
      literalMember.setValue(providerLiteralMember.getPresentation(), providerLiteralMember.getName());
      return literalMember;
    }

    return null;
  }


  @Override
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
  {
    return getMembers(spaceRestriction, searchSelection, 0);
  }


  /**
   * Resolves cheap cases before searching. A null selection, or a characteristic selection with no
   * components, returns all members. A characteristic selection with exactly one component is
   * unwrapped and handled as that component.
   */
  @Override
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
  {
    if(searchSelection == null)
    {
      return getMembers(maxMembers);
    }
    else if (searchSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION)
    {
      IProviderComponentList componentList = (IProviderComponentList) searchSelection;
      if (componentList.getComponents().size() == 1)
        searchSelection = (IProviderComponent) componentList.getComponents().get(0);
      else if (componentList.getComponents().size() == 0)
        return getMembers(maxMembers);
    }

    // A single member that is already a real member or server formula is returned as is. A KEY
    // literal is resolved by name through getMember. Literals in other presentations, and KEY
    // literals that getMember cannot find, fall through to searchMembers.
    if (searchSelection.getType() == Selection.ComponentType.SINGLE_MEMBER)
    {
      IProviderSingleMember singleMember = (IProviderSingleMember) searchSelection;
      IProviderInfoObjectMember member = singleMember.get();
      if (member == null)
        return getMembers(maxMembers);
      else if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA)
      {
        return Collections.<IProviderInfoObjectMember>singletonList(member);
      }
      else if (member.getType() == MemberType.LITERAL_MEMBER)
      {
        IProviderLiteralMember litMember = (IProviderLiteralMember) member;
        if (litMember.getPresentation() == Presentation.KEY)
        {
          member = getMember(litMember.getName());
          if (member != null)
            return Collections.<IProviderInfoObjectMember>singletonList(member);
        }
      }
    }

    return searchMembers(spaceRestriction, searchSelection, maxMembers);
  }


  /**
   * Reads with the given restriction only while the cache is incomplete, then filters the whole
   * cached list with the selection. The selection must therefore be a RelSelectionComponentList or
   * RelSelectionComponent, or the cast fails.
   */
  protected List searchMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
  {
    if (!hasAllMembers)
      queryView.readMembers(this, spaceRestriction, searchSelection);

    if (searchSelection instanceof RelSelectionComponentList)
      return ((RelSelectionComponentList) searchSelection).filterMembers(membersList, maxMembers);

    return ((RelSelectionComponent) searchSelection).filterMembers(membersList, maxMembers);
  }


  @Override
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
  {
    return RelSelectionComponent.createComponent(componentType, this);
  }

  @Override
  public IProviderComponentList createSelectionComponentList()
  {
    return new RelSelectionComponentList(this);
  }

  @Override
  public IProviderLiteralMember createPresentationLiteralMember()
  {
    return new RelLiteralMember(this);
  }


  /**
   * Compatibility is decided by name equality alone.
   */
  @Override
  public boolean isCompatible(IProviderInfoObject other)
  {
    return other.getName().equals(this.getName());
  }


  @Override
  public Selection.SelectionPresentationType getDefaultSelectorPresentation()
  {
    return Selection.SelectionPresentationType.DROP_DOWN_BOX;
  }

  @Override
  public IProviderSorting getMemberAccessSorting()
  {
    return null;
  }

  /**
   * Retrieves members for a list of member names, reading missing members from the query view.
   *
   * @param names List of member names (String)
   * @return List of <code>IProviderInfoObjectMember</code> instances
   */
  @Override
  public List getMembers(List names)
  {
    // Keeps the same ordering as names for hits found in the cache. Misses are appended after all
    // hits, in request order, and names that the read could not supply are left out.
    List<IProviderInfoObjectMember> memberList = new ArrayList<>(names.size());
    Iterator<String> nameIterator = names.iterator();
    IProviderComponentList componentList = null;
    ArrayList<String> openNames = null;

    while (nameIterator.hasNext())
    {
      String name = nameIterator.next();

      IProviderInfoObjectMember member = this.members.get(name);
      if (member != null)
        memberList.add(member);
      else
      {
        // collect singleMembers for those member names which we have not retrieved so far
        if (componentList == null)
        {
          componentList = this.createSelectionComponentList();
          openNames = new ArrayList<>();
        }

        IProviderSingleMember singleMember = (IProviderSingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
        IProviderLiteralMember litMember = createPresentationLiteralMember();
        litMember.setValue(Presentation.KEY, name);
        singleMember.set(litMember);
        componentList.getComponents().add(singleMember);
        openNames.add(name);
      }
    }

    // Every missing name goes into one component list, so the query view is called once no matter
    // how many names were missing.
    if (componentList != null)
    {
      // get the members of the missing member names in a single call
      queryView.readMembers(this, null, componentList);

      // and re-iterate over the member names to pick up the missing members
      for (int i = 0, size = openNames.size(); i < size; i++)
      {
        IProviderInfoObjectMember member = this.members.get(openNames.get(i));
        if (member != null)
          memberList.add(member);
      }
    }

    return memberList;
  }


  @Override
  public boolean supports(CapabilityBase capability)
  {
    return this.capabilities.contains(capability);
  }


  @Override
  public List<CapabilityBase> getSupportedCapabilities()
  {
    return this.capabilities;
  }


  /**
   * Empties both cache views and clears the flag, so the next access reads from the query view
   * again.
   */
  protected void resetMemberCache()
  {
    this.members.clear();
    this.membersList.clear();
    hasAllMembers = false;
  }


  /**
   * Declares a fixed set of six selection capabilities along with the literal presentations given
   * by the caller. It offers no attributes for selection and no per-attribute capabilities.
   */
  protected static class SelectionCapabilities implements IProviderSelectionCapabilities
  {
    private final List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<>(5);
    private final List<Presentation> presentations;

    public SelectionCapabilities(List<Presentation> presentations)
    {
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE );
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING );
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER );
      this.capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN );

      this.presentations = presentations;
    }

    @Override
    public List<Presentation> getSupportedLiteralPresentations()
    {
      return presentations;
    }

    @Override
    public List<RelAttribute> getAttributesForSelection()
    {
      return Collections.emptyList();
    }

    @Override
    public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute)
    {
      return null;
    }

    @Override
    public boolean supports(CapabilityBase capability)
    {
      return capabilities.contains(capability);
    }

    @Override
    public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities()
    {
      return capabilities;
    }
  }

}
