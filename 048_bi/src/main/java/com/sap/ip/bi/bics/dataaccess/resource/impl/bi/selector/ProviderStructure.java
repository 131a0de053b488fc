/*
 * Exposes a query structure as a characteristic whose members come from the STRUCTURE_MEMBERS
 * table of the RFC metadata. The constructor builds the member list once, links each member to its
 * parent, and creates a single structure hierarchy when any member sits below the top level.
 * Lookups by ID, name, name list, selection or space restriction all read that prebuilt list in
 * memory. Presentation retrieval does nothing or throws. The hierarchy is fixed: setHierarchy
 * ignores its argument, and version or due date arguments are ignored.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IObjectListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderStructureHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ProviderStructure extends ProviderInfoObject implements IProviderStructure, IProviderNodeType, IProviderSelectionStateSupport,
  IProviderHierarchySupport {

  /**
   * All structure members in metadata table order, filled once by setupMembers; the lookups and
   * filters read from it, and getMembers() hands this list out directly.
   */
  private IObjectListBase<IProviderInfoObjectMember> members;

  /**
   * Shared by all instances: member access allows pattern and range selections, while the
   * selection state variant below drops both.
   */
  private static final IProviderSelectionCapabilities memberAccessSelectionCapabilities = new ProviderStructureSelectionCapabilities(false);
  private static final IProviderSelectionCapabilities selectionStateCapabilities = new ProviderStructureSelectionCapabilities(true);

  /**
   * Stays null for a flat structure; setupMembers sets it only when some member has a level above
   * 0, and setHierarchy never replaces it.
   */
  protected IProviderHierarchy hierarchy = null;

  public ProviderStructure(ISystemService service, IRfcStructure metaData, IRfcStructure state, int abapVersion) {
    super(service, metaData, state, abapVersion);

    // Runs during construction, so overrides of createMember and createHierarchy execute before
    // any subclass field initializers have run.
    setupMembers();
  }

  @Override
  public IProviderInfoObjectMember getMember(String name) {
    return members.get(name);
  }

  @Override
  public IProviderInfoObjectMember getMember(int sid) {
    // Asks the superclass first and falls back to a linear scan of the members by ID, so a miss
    // costs one pass over the list; each member's getParent resolves its parent through this
    // method.
    IProviderInfoObjectMember member = super.getMember(sid);
    if (member == null && members != null) {
      int size = members.size();
      for (int i = 0; i < size; i++) {
        member = members.get(i);
        if (((IBIProviderObject) member).getId() == sid) {
          return member;
        }
      }
      return null; // not found
    }
    return member;
  }

  @Override
  public List getMembers(List names) {
    // Looks up each name in order and skips unknown names, so the result can be shorter than the
    // input; for names [A, X, B] with X unknown it holds [A, B].
    List memberList = new ArrayList<IProviderInfoObjectMember>(names.size());

    int size = names.size();
    for (int i = 0; i < size; i++) {
      String name = (String) names.get(i);
      IProviderInfoObjectMember member = members.get(name);
      if (member != null) {
        memberList.add(member);
      }
    }
    return memberList;
  }

  protected void setupMembers() {
    // The null check makes any further call a no-op, so members and hierarchy are built only once.
    if (members == null) {
      IRfcTable metaDataMembers = metaData.getTable("STRUCTURE_MEMBERS");
      members = ObjectList.createObjectList(getApplication(), metaDataMembers.size());
      ProviderStructureMember member;

      int size;

      // create members for RFC members
      metaDataMembers.firstRow();
      size = metaDataMembers.size();
      for (int i = 0; i < size; i++) {
        // Each iteration reads the current row and nextRow then advances the cursor; firstRow
        // above resets it so the loop starts at the first row.
        member = createMember(metaDataMembers.getTableRow());
        members.add(member);
        addMember(member);
        metaDataMembers.nextRow();
      }

      // setup parent/children relationship
      int maxLevel = -1;
      ProviderStructureMember parentMember;
      int size1 = members.size();
      // Parents are linked in a second pass because getParent finds a parent by ID among the
      // members, and a parent listed after its child would not exist yet during the first pass.
      for (int i = 0; i < size1; i++) {
        member = (ProviderStructureMember) members.get(i);
        parentMember = (ProviderStructureMember) member.getParent();
        if (parentMember != null) {
          parentMember.addChild(member);
        }
        // getLevelNumber walks up the parents and caches the depth: roots give 0 and their
        // children 1, so members A and B with B under A give maxLevel 1.
        if (member.getLevelNumber() > maxLevel) {
          maxLevel = member.getLevelNumber();
        }
      }

      // create a hierarchy
      if (maxLevel > 0) {
        hierarchy = createHierarchy(maxLevel);
      }
    }
  }

  protected IProviderHierarchy createHierarchy(int maxLevel) {
    ProviderStructureHierarchy hierarchy = new ProviderStructureHierarchy(this, metaData, state, maxLevel);
    // The structure listens for STATE_CHANGED events of its own hierarchy.
    hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
    return hierarchy;
  }

  /**
   * Factory hook called once per metadata row during setupMembers; the member reads its fields
   * from the row structure in its constructor.
   */
  protected ProviderStructureMember createMember(IRfcStructure metaData) {
    return new ProviderStructureMember(metaData, this);
  }

  /**
   * Narrows to the component of the space restriction that targets this structure, intersects it
   * with the search selection when both exist, and truncates to maxMembers unless it is 0. If the
   * restriction is null or has no component for this structure, only the search selection is
   * applied.
   */
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
    if (spaceRestriction != null) {
      // get the restriction for my info object
      Iterator it = spaceRestriction.getCartesianProduct().getComponents().iterator();
      IProviderComponent component;
      List spaceMembers = null;
      while (it.hasNext()) {
        component = (IProviderComponent) it.next();
        // Identity comparison: only a component whose info object is this very instance counts,
        // and the first such component wins.
        if (component.getInfoObject() == this) { // extract this info object
          spaceMembers = getMembers(component);
          break;
        }
      }

      // and apply the searchSelection
      if (searchSelection != null && spaceMembers != null) {
        // Keeps the search order and removes members outside the space restriction through the
        // iterator, changing the search result in place.
        List searchMembers = getMembers(searchSelection);
        it = searchMembers.iterator();
        while (it.hasNext()) {
          if (!spaceMembers.contains(it.next())) {
            it.remove();
          }
        }
        if (maxMembers != 0 && searchMembers.size() > maxMembers) {
          // For 10 matches and maxMembers 4 this is a view of the first 4 entries, backed by
          // searchMembers.
          return searchMembers.subList(0, maxMembers); // return the first maxMembers
        }
        return searchMembers;
      }
      else if (maxMembers != 0 && spaceMembers != null && spaceMembers.size() > maxMembers) {
        return spaceMembers.subList(0, maxMembers); // return the first maxMembers
      }
      else if (spaceMembers != null) {
        return spaceMembers;
      }
    }

    // otherwise just apply the search selection
    return getMembers(searchSelection, maxMembers);
  }

  /**
   * @param selection
   *            the selection
   * @param maxMembers
   *            the max number of members to return (0 or less means ignore, return all)
   */
  private List getMembers(IProviderComponentList selection, int maxMembers) {
    // A null selection means no filter: the first maxMembers members, or all of them when
    // maxMembers is 0.
    if (selection == null) {
      return getMembers(maxMembers);
    }

    // spaghetti logic to make it fast build the selection packages
    int selectionSize = 0;
    Object[] selectionMembers = null;
    // Becomes the default membership: when every component is an excluding range, a member is kept
    // unless one of them matches. With no components it stays true, but selectionSize 0 keeps
    // every member anyway.
    boolean onlyExcluding = true;
    if (selection.getComponents().size() > 0) {
      selectionMembers = selection.getComponents().toArray();
      selectionSize = selectionMembers.length;
      for (int i = 0; i < selectionSize && onlyExcluding; i++) {
        if (!(selectionMembers[i] instanceof IProviderRange)
          || ((IProviderRange) selectionMembers[i]).getSign() == Selection.RangeSign.INCLUDING) {
          onlyExcluding = false;
        }
      }
    }

    // apply selection
    int size = members.size();
    List result = ObjectList.createObjectList(getApplication(), size);
    int counter = 0;
    for (int j = 0; j < size; j++) {
      if (selectionSize != 0) {
        IProviderStructureMember member = (IProviderStructureMember) members.get(j);
        // Any matching excluding range rejects the member at once and ends the inner loop,
        // whatever its position; a matching including range accepts it; if nothing matches, the
        // onlyExcluding default applies. So ranges [include EQUAL A, exclude EQUAL A] drop A.
        boolean in = onlyExcluding;
        for (int i = 0; i < selectionSize; i++) {
          IProviderRange selectionRange = (IProviderRange) selectionMembers[i];
          Selection.RangeOperator operator = selectionRange.getOperator();
          boolean inCurrentSelection = false;

          if (Selection.RangeOperator.EQUAL == operator) {
            IProviderInfoObjectMember rangeMember = selectionRange.getLow();
            // Literal bounds are matched by technical name, then by alternative name; any other
            // bound must be the very same member object.
            if (rangeMember.getType() == MemberType.LITERAL_MEMBER) {
              inCurrentSelection = member.getName().equals(rangeMember.getName());
              if (!inCurrentSelection && member.hasAlternativeName()) {
                inCurrentSelection = member.getAlternativeName().equals(rangeMember.getName());
              }
            }
            else {
              inCurrentSelection = selectionRange.getLow() == member;
            }
          }
          else {
            // The other operators compare the member's text with the TEXT presentation of the
            // bounds, ignoring case; BETWEEN includes both ends, so text Cost lies within [cost,
            // revenue].
            String memberText = member.getText();
            String selectionText = ((IProviderPresentationMemberSupport) selectionRange.getLow()).getValue(Presentation.TEXT);
            if (Selection.RangeOperator.BETWEEN == operator) {
              String selectionTextHigh = ((IProviderPresentationMemberSupport) selectionRange.getHigh()).getValue(Presentation.TEXT);
              inCurrentSelection =
                memberText.compareToIgnoreCase(selectionText) >= 0 && memberText.compareToIgnoreCase(selectionTextHigh) <= 0;
            }
            else if (Selection.RangeOperator.GREATER_EQUAL == operator) {
              inCurrentSelection = memberText.compareToIgnoreCase(selectionText) >= 0;
            }
            else if (Selection.RangeOperator.GREATER_THAN == operator) {
              inCurrentSelection = memberText.compareToIgnoreCase(selectionText) > 0;
            }
            else if (Selection.RangeOperator.LESS_EQUAL == operator) {
              inCurrentSelection = memberText.compareToIgnoreCase(selectionText) <= 0;
            }
            else if (Selection.RangeOperator.LESS_THAN == operator) {
              inCurrentSelection = memberText.compareToIgnoreCase(selectionText) < 0;
            }
            else if (Selection.RangeOperator.CONTAINS_PATTERN == operator) {
              // Only '*' becomes '.*'; every other character is matched literally.
              // Both sides are lowercased and the whole text must match, so "*rev*" matches "Net
              // Revenue" but "rev" does not.
              selectionText = toContainsRegex(selectionText.toLowerCase(Locale.ENGLISH));
              inCurrentSelection =
                Pattern.matches(selectionText, memberText.toLowerCase(Locale.ENGLISH));
            }
          }

          if (inCurrentSelection) {
            if (selectionRange.getSign() != Selection.RangeSign.INCLUDING) {
              in = false;
              break;
            }
            else {
              in = true;
            }
          }
        }

        if (in) {
          ++counter;
          result.add(member);
        }
      }
      else {
        ++counter;
        result.add(members.get(j));
      }

      // Checked after each member, so with maxMembers 3 the loop returns right after the third
      // accepted member; 0 or less never stops early.
      if (maxMembers > 0 && maxMembers <= counter) {
        return result;
      }
    }

    return result;
  }

  /**
   * Splits on '*' with limit -1 so leading and trailing empty parts survive, quotes each part with
   * Pattern.quote and joins them with .*; a star at either end therefore still yields .* there.
   */
  private static String toContainsRegex(String text) {
    String[] parts = text.split("\\*", -1);
    StringBuilder regex = new StringBuilder();
    for (int k = 0; k < parts.length; k++) {
      if (k > 0) {
        regex.append(".*");
      }
      regex.append(Pattern.quote(parts[k]));
    }
    return regex.toString();
  }

  /**
   * A component list is filtered directly; any other non-null component is wrapped in a fresh
   * one-element list, and null gives an empty list, which the filter treats as no restriction.
   */
  public List getMembers(IProviderComponent selection, int maxMembers) {

    if (selection instanceof IProviderComponentList) {
      return getMembers((IProviderComponentList) selection, maxMembers);
    }

    IProviderComponentList componentList = createSelectionComponentList();
    if (selection != null) {
      componentList.getComponents().add(selection);
    }

    return getMembers(componentList, maxMembers);
  }

  public List getMembers() {
    // Returns the internal list itself, not a copy.
    return members;
  }

  /**
   * version and dueDate are ignored; the single hierarchy is looked up by name only.
   */
  public IProviderMdHierarchy getMdHierarchy(String name, String version, Date dueDate) {
    return getMdHierarchy(name); // does not support different version
  }

  public IProviderMdHierarchy getMdHierarchy(String name) {
    IProviderHierarchy hierarchy = getHierarchy();
    // Exact, case-sensitive name match; any other name yields null.
    if (hierarchy != null && hierarchy.getName().equals(name)) {
      return hierarchy;
    }
    return null;
  }

  /**
   * Holds zero or one entry, the hierarchy built in setupMembers.
   */
  public List<IProviderHierarchy> getMdHierarchies() {
    if (hierarchy == null) {
      return Collections.emptyList(); // avoid creation of array list for empty list
    }
    List<IProviderHierarchy> hierarchies = new ArrayList<IProviderHierarchy>(1);
    hierarchies.add(getHierarchy());
    return hierarchies;
  }

  public boolean containsKeyfigures() {
    return metaData.getBoolean("CONTAINS_KEYFIGURES");
  }

  public IProviderMdCharacteristic getBaseMdCharacteristic() {
    // we are our own characteristic
    return this;
  }

  public IProviderSorting getMemberAccessSorting() {
    return null;
  }

  // ProviderHierarchySupport

  public boolean isHierarchyAssigned() {
    return hierarchy != null; // cannot change a hierarchy
  }

  public void setHierarchy(IProviderMdHierarchy hierarchy) {
    // the hierarchy cannot be changed
  }

  public IProviderHierarchy getHierarchy() {
    return hierarchy;
  }

  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    // Unlike the selection state capabilities these include PATTERN and RANGE, which the text
    // comparisons in the private getMembers filter serve.
    return memberAccessSelectionCapabilities;
  }

  public IProviderLiteralMember createPresentationLiteralMember() {
    // Literal members made here can act as range bounds, which the EQUAL branch of the filter
    // matches by name.
    return new ProviderLiteralMember(this);
  }

  public IProviderSelectionCapabilities getSelectionStateCapabilities() {
    return selectionStateCapabilities;
  }

  public boolean isSharedCharacteristic() {
    return false;
  }

  public boolean isTechnicalNodeType() {
    return false;
  }

  public ValueType getMemberValueType() {
    return ValueType.STRING;
  }

  protected IProviderInfoObjectMember createMember(ProviderHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int level) {
    // Hierarchy nodes reuse the existing structure members, found by sid; parentId, nodeTypeId and
    // level are ignored because each member derives its parent, level and node type itself.
    return getMember(sid);
  }

  public String getBaseInfoObjectName() {
    return getName();
  }

  /*
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject#getMemberPresentationForSelection(
   * com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType)
   */
  public Presentation getMemberPresentationForSelection(Selection.ComponentType componentType) {
    return Presentation.KEY;
  }

  public List getMembers(int maxMembers) {
    // 0 returns the whole internal list; a limit below the size returns a subList view, e.g. the
    // first 2 of 5 members.
    if (maxMembers == 0 || members.size() <= maxMembers) {
      return members;
    }
    return members.subList(0, maxMembers);
  }

  public boolean isActiveHierarchyMandatory() {
    return hierarchy != null; // if only one hierarchy available, choice is mandatory
  }

  public boolean supportsSelectionState() {
    return true; // always supports selection state
  }

  /*
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject#retrievePresentations(java.util.Collection)
   */
  public void retrievePresentations(Collection Presentations) {
    // at the moment we do not support text
  }

  /*
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject#retrievePresentations(java.util.Collection,
   * java.util.Collection)
   */
  @Override
  public void retrievePresentations(Collection Presentations, Collection members) {
    // at the moment we do not support text
  }

  /*
   * @see
   * com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject#configureGetMemberPresentations(com.sap.ip.bi
   * .base.application.service.rfcproxy.IRfcFunction)
   */
  @Override
  protected void configureGetMemberPresentations(IRfcFunction function) {
    // This structure builds no member presentation request; reaching this throws.
    throw new UnsupportedOperationException();
  }

  public Date getHierarchyDueDate() {
    return null; // use current date
  }

  public void setHierarchyDueDate(Date dueDate) {
  }

  /*
   * (non-Javadoc)
   * @see com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject#synchronizeServerStateForMembersAccess()
   */
  @Override
  public boolean synchronizeServerStateForMembersAccess() {
    return true;
  }

}
