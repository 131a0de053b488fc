/*
 * Builds the design-time model of a structure from the STRUCTURE_MEMBERS table of its metadata:
 * the constructor creates one member per row, links each member to its parent, and creates a
 * ProviderDtStructureHierarchy when any member is nested. Member lookups are served from the
 * in-memory list, including a search that filters members by a list of selection ranges on name or
 * text. Structures carry no attributes and no dimension, and a structure acts as the node type of
 * its own members. After destroy, getMembers returns null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtRange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy.ProviderDtStructureHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Design time representation of a structure.
 *
 */
public class ProviderDtStructure extends ProviderDtCharacteristicBase implements IProviderDtStructure, IProviderDtNodeType
{
  /**
   * Members in the row order of STRUCTURE_MEMBERS; getMembers hands out this same list object, and
   * destroy empties it.
   */
  private IModifiableListBase<ProviderDtStructureMember> members;
  /**
   * Null for a flat structure, where no member has a parent.
   */
  private ProviderDtStructureHierarchy hierarchy;

  ProviderDtStructure(ProviderDtQuery query, IRfcStructure metaData)
  {
    super(query.getCube(), metaData);

    setupMembers();
  }

  private void setupMembers()
  {
    // The guard keeps a second call from rebuilding the list and map.
    if (members == null) {
      IRfcTable structureMemberTable = metaData.getTable("STRUCTURE_MEMBERS");
      // The table is read through a cursor: firstRow once, then getTableRow and nextRow once per
      // row.
      structureMemberTable.firstRow();

      int size = structureMemberTable.size();
      members = new ModifiableList<ProviderDtStructureMember>(size);

      for (int i = 0; i < size; ++i) {
        ProviderDtStructureMember member = new ProviderDtStructureMember(this, structureMemberTable.getTableRow());
        members.add(member);
        // Every row is turned into a member before any parent is linked, so a parent listed after
        // its child already exists when the second loop looks it up by id.
        getMembersMap().put(member.getId(), member);
        structureMemberTable.nextRow();
      }
      
      int maxLevel = -1;

      // Links children in list order and finds the deepest level; getLevelNumber walks up the
      // parents and caches its result.
      for (ProviderDtStructureMember member : members) {
        ProviderDtStructureMember parentMember = member.getParent();

        if (parentMember != null) {
          parentMember.addChild(member);
        }
        
        if (member.getLevelNumber() > maxLevel) {
          maxLevel = member.getLevelNumber();
        }
      }
      
      // hierarchy only if the depth is >= 2
      if (maxLevel > 0) {
        // Example: members at levels 0, 0 and 1 give maxLevel 1, so a hierarchy is built; a list
        // of roots only leaves maxLevel at 0 and hierarchy stays null.
        hierarchy = new ProviderDtStructureHierarchy(this, metaData, maxLevel);
      }
    }
  }

  public IProviderDtDimension getDimension()
  {
    return null;
  }

  public List<ProviderDtStructureMember> getMembers()
  {
    return members;
  }

  @Override
  public ProviderDtStructureMember getMember(String name)
  {
    // Linear scan on the technical name only; the alternative name is not checked, and null comes
    // back when nothing matches.
    for (ProviderDtStructureMember member : members) {
      if (member.getName().equals(name)) {
        return member;
      }
    }

    return null;
  }

  @Override
  public List<ProviderDtStructureMember> getMembers(IProviderDtComponent searchSelection, int maxMembers)
  {
    // Any single component, or none, is wrapped in a new characteristic selection list, so a null
    // search ends with an empty list and returns all members up to the limit.
    if (searchSelection instanceof ProviderDtComponentList)
      return getMembers((ProviderDtComponentList)searchSelection, maxMembers);

    ProviderDtComponentList componentList = (ProviderDtComponentList)createSelectionComponent(Selection.ComponentType.CHARACTERISTIC_SELECTION);

    if (searchSelection != null)
      componentList.add(searchSelection);

    return getMembers(componentList, maxMembers);
  }

  private List<ProviderDtStructureMember> getMembers(ProviderDtComponentList selection, int maxMembers)
  {
    // A null list falls back to the plain limit, which returns a view or the whole list, not a
    // copy.
    if (selection == null)
      return getMembers(maxMembers);

    // True only when there are no components or every component is an excluding range; in that
    // case a member that matches no component is kept.
    boolean onlyExcluding = true;

    if (selection.size() > 0) {
      for (ProviderDtRange component : selection.getComponents()) {
        if (component.getType() != Selection.ComponentType.RANGE || ((IProviderDtRange)component).getSign() == Selection.RangeSign.INCLUDING) {
          onlyExcluding = false;
        }
      }
    }

    int size = this.members.size();
    List<ProviderDtStructureMember> result = new ArrayList<ProviderDtStructureMember>(size);
    int counter = 0;
    for (ProviderDtStructureMember member : members) {

      if (!selection.isEmpty()) {
        // Components are checked in order: an including match sets in, and any non-including match
        // removes the member and stops the loop, so exclusion wins. Example: including text >= "C"
        // and excluding text > "R" keeps "Cost" but drops "Revenue".
        boolean in = onlyExcluding;
        for (ProviderDtRange component : selection.getComponents()) {

          Selection.RangeOperator operator = component.getOperator();
          boolean inCurrentSelection = false;

          if (Selection.RangeOperator.EQUAL == operator) {

            IProviderDtInfoObjectMember rangeMember = component.getLow();
            // A literal low value matches the technical name or the alternative name; any other
            // member type must be the very same member object.
            if (rangeMember.getType() == MemberType.LITERAL_MEMBER) {
              inCurrentSelection = member.getName().equals(rangeMember.getName());
              if (!inCurrentSelection && member.hasAlternativeName()) {
                inCurrentSelection = member.getAlternativeName().equals(rangeMember.getName());
              }
            }
            else {
              inCurrentSelection = component.getLow() == member;
            }

          }
          else {

            // Every other operator compares the member's text with the low value's TEXT
            // presentation, ignoring case, and BETWEEN includes both ends.
            String memberText = member.getText();
            String selectionText = component.getLow().getValue(Presentation.TEXT);

            if (Selection.RangeOperator.BETWEEN == operator) {

              String selectionTextHigh = component.getHigh().getValue(Presentation.TEXT);
              inCurrentSelection = memberText.compareToIgnoreCase(selectionText) >= 0 && memberText.compareToIgnoreCase(selectionTextHigh) <= 0;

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

              // Only "*" becomes a wildcard; every other character is matched literally by the
              // regular expression. Pattern.matches needs the whole text to match, so
              // "rev*" matches "Revenue" but not "Net revenue".
              selectionText = Pattern.quote(selectionText.toLowerCase(Locale.ENGLISH)).replace("*", "\\E.*\\Q"); // convert the search to a regular expression
              inCurrentSelection = Pattern.matches(selectionText, memberText.toLowerCase(Locale.ENGLISH));
            }
          }

          // An operator not handled above leaves inCurrentSelection false, so such a component
          // never matches.
          if (!inCurrentSelection) {
            continue;
          }

          if (component.getSign() != Selection.RangeSign.INCLUDING) {
            in = false;
            break;
          }

          in = true;
        }

        if (in) {
          counter++;
          result.add(member);
        }
      }
      else {
        counter++;
        result.add(member);
      }

      // The counter counts only kept members, so with maxMembers 3 the loop stops after the third
      // kept member; zero or a negative value means no limit.
      if (maxMembers > 0 && maxMembers <= counter) {
        break;
      }
    }

    return result;
  }

  @Override
  public List<ProviderDtStructureMember> getMembers(int maxMembers)
  {
    // Returns a subList view backed by members, or the list itself when the limit is zero,
    // negative, or not smaller than the size.
    if (maxMembers > 0 && maxMembers < members.size()) {
      return members.subList(0, maxMembers);
    }

    return members;
  }

  @Override
  public IProviderDtSelectionCapabilities getMemberAccessSelectionCapabilities()
  {
    return ProviderDtStructureSelectionCapabilities.MEMBER_ACCESS_CAPABILITIES;
  }

  @Override
  public IProviderDtSelectionCapabilities getSelectionStateCapabilities()
  {
    return ProviderDtStructureSelectionCapabilities.SELECTION_STATE_CAPABILITIES;
  }

  @Override
  public boolean supportsSelectionState()
  {
    return true;
  }

  public List<ProviderDtAttribute> getAttributes()
  {
    return Collections.emptyList();
  }

  /**
   * Ignores the type and returns the same empty list as getAttributes.
   */
  public List<ProviderDtAttribute> getRuntimeAttributesForType(PresentationType type)
  {
    return getAttributes();
  }

  @Override
  public ValueType getMemberValueType()
  {
    return ValueType.STRING;
  }

  public boolean containsKeyFigures()
  {
    // Read from the metadata flag on every call.
    return metaData.getBoolean("CONTAINS_KEYFIGURES");
  }

  public List<IProviderDtAttribute> getMemberAccessAttributes()
  {
    return Collections.emptyList();
  }

  @Override
  protected ProviderDtStructureMember createMember(ProviderDtHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int level)
  {
    return null;
  }

  @Override
  protected void configureGetMemberPresentations(IRfcFunction function)
  {
    return;
  }

  public boolean isHierarchyAssigned()
  {
    return hierarchy != null;
  }

  public ProviderDtStructureHierarchy getHierarchy()
  {
    return hierarchy;
  }

  public Date getHierarchyDueDate()
  {
    return null;
  }

  /**
   * At most one hierarchy, the one built in setupMembers if any member is nested.
   */
  public List<ProviderDtStructureHierarchy> getHierarchies()
  {
    if (hierarchy == null) {
      return Collections.emptyList();
    }

    return Collections.singletonList(hierarchy);
  }

  public boolean isTechnicalNodeType()
  {
    return false;
  }

  @Override
  public void destroy()
  {
    // Clearing the list also empties any reference a caller got earlier from getMembers, since it
    // is the same object.
    super.destroy();
    this.hierarchy = null;

    if (this.members != null) {
      this.members.clear();
      this.members = null;
    }
  }
}
