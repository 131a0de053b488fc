/*
 * Describes one drill request on a result set: a path of characteristic members that identifies
 * the target tuple element, a requested drill state, a drill level, and an optional condensation
 * member with its position in the path. searchAxisTupleElement resolves the path to an element on
 * the drill axis, and both verification methods and execute build on that lookup. execute compares
 * the element's current drill state with the requested one, removes the element's descendants from
 * the axis, and then asks the result set to drill. setDrillState and setDrillLevel raise
 * STATE_CHANGED, but only when the value actually changes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy.DrillState;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.axis.IRsAxisCommon;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements.RsAxisTupleElementBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillPathElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.ILevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;

/**
 * Drill operation on a result set element, identified by the path of
 * characteristic members leading to it.
 */
public class QvDrillOperation extends EventSource implements IQvDrillOperationInternal {
  /**
   * Owning query view; it also supplies the session anchor used for the path list and for the
   * serializer.
   */
  private final IQueryViewInternal queryView;

  /**
   * Requested target drill state; it stays null until setDrillState is called.
   */
  private DrillState drillState;

  /**
   * Members leading to the target element, in order; the last entry determines the characteristic
   * and the axis the operation acts on.
   */
  private final IModifiableListBase<IQvCharacteristicMember> path;

  /**
   * Levels to expand. 0 means the default; a non-zero level makes execute proceed with an EXPANDED
   * request even when the element is already expanded.
   */
  private int drillLevel = 0;

  /**
   * Member substituted into the path when the plain path lookup finds nothing; while it is set,
   * verifyAgainstResultSet accepts the operation without any check.
   */
  private IQvCharacteristicMember condensationElementMember;

  /**
   * Position in the path at which condensationElementMember replaces the stored member.
   */
  private int condensationElementIndex;

  public QvDrillOperation(IQueryViewInternal queryView) {
    this.queryView = queryView;
    // getSessionAnchor reads queryView, so queryView must be assigned before this line.
    this.path = ModifiableList.createModifiableList(this.getSessionAnchor(), 5);
  }

  @Override
  public final ISessionAnchor getSessionAnchor() {
    return queryView.getSessionAnchor();
  }

  @Override
  public IQueryView getQueryView() {
    return queryView;
  }

  /**
   * @return the members of the drill path.
   */
  @Override
  public IModifiableList<IQvCharacteristicMember> getDrillPathMembers() {
    return path;
  }

  /**
   * Wraps the path member at index in a new QvDrillPathElement on every call, and returns null
   * when the stored member is null.
   */
  public IQvDrillPathElement getDrillPathElement(int index) {
    IQvCharacteristicMember qvCharacteristicMember = path.get(index);
    if (qvCharacteristicMember == null) {
      return null;
    }

    return new QvDrillPathElement(qvCharacteristicMember);
  }

  public void addDrillPathMember(IQvCharacteristicMember drillPathMember) {
    path.add(drillPathMember);
  }

  public int getDrillPathCount() {
    return path.size();
  }

  public void clearDrillPath() {
    path.clear();
  }

  @Override
  public DrillState getDrillState() {
    return drillState;
  }

  @Override
  public void setDrillState(DrillState drillState) {
    // Repeating the current state notifies no listeners.
    if (this.getDrillState() != drillState) {
      this.drillState = drillState;

      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  /**
   * Returns true when a condensation member is set, or when the element's hierarchy has a break
   * for result set access. Returns false when the path resolves to no element. In all other cases
   * it compares drill states: on a hierarchy axis it uses the first tuple's hierarchy info,
   * elsewhere the element's own state.
   */
  boolean verifyAgainstResultSet(IResultSet resultSet) {
    if (this.condensationElementMember != null) {
      return true;
    }

    final IRsAxisTupleElement rsTupleElement = searchAxisTupleElement(resultSet);

    if (rsTupleElement == null) {
      return false;
    }
    if (rsTupleElement.getCharacteristic().isHierarchyAssigned()
        && rsTupleElement.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()) {
      return true;
    }
    if (rsTupleElement.getFirstTuple().getAxis().getAxis().isHierarchyActive()) {
      return rsTupleElement.getFirstTuple().getAxisHierarchyInfo().getDrillState() == getDrillState();
    } else {
      IQvCharacteristicMember qvCharacteristicMember = rsTupleElement.getCharacteristicMember();
      int displayLevel;
      // The node check below works on the perma object, so a transient member is first replaced by
      // its perma form.
      if (!qvCharacteristicMember.isPermaObject()) {
        qvCharacteristicMember = qvCharacteristicMember.getPermaObject();
      }
      // A COLLAPSED request on a node shown above the hierarchy's initial drill level counts as
      // consistent whatever the element's state; for example, initial drill level 2 and display
      // level 1 give true.
      if (getDrillState() == DrillState.COLLAPSED && qvCharacteristicMember instanceof IQvNode) {
        final IQvNode node = (IQvNode) qvCharacteristicMember;
        if (rsTupleElement.getAxis().getAxis().isHierarchyActive()) {
          final IRsAxisHierarchyTupleInfo qvAxisHierarchyTupleInfo = (IRsAxisHierarchyTupleInfo) rsTupleElement.getFirstTuple();
          displayLevel = qvAxisHierarchyTupleInfo.getDisplayLevel();
        } else {
          displayLevel = rsTupleElement.getDisplayLevel();
        }
        if (displayLevel < node.getHierarchy().getInitialDrillLevel()) {
          return true;
        } else {
          return rsTupleElement.getDrillState() == getDrillState();
        }
      } else {
        return rsTupleElement.getDrillState() == getDrillState();
      }
    }
  }

  /**
   * Returns false as soon as a node member in the path belongs to a characteristic with no
   * hierarchy assigned, with an inactive hierarchy, or with a hierarchy whose name differs from
   * the name stored on the path element. Non-node members are not checked, and an empty path gives
   * true.
   */
  boolean verifyAgainstCharacteristicsSettings() {
    final int size = getDrillPathCount();
    for (int i = 0; i < size; i++) {
      final IQvDrillPathElement element = getDrillPathElement(i);
      if (element.getCharacteristicMemberType().isNode()) {
        IQvCharacteristic characteristic = element.getCharacteristic();
        if (!characteristic.isHierarchyAssigned()) {
          return false;
        } else {
          final IQvHierarchy hierarchy = characteristic.getHierarchy();
          if (!hierarchy.isActive()) {
            return false;
          } else {
            String drillHierarchyName = element.getAssociatedHierarchyName();
            final String characteristicHiearachyName = hierarchy.getName();
            // If the stored drill hierarchy name is null, String.equals returns false, and so does
            // the method.
            if (!characteristicHiearachyName.equals(drillHierarchyName)) {
              return false;
            }
          }
        }
      }
    }
    return true;
  }

  @Override
  public IRsAxisTupleElement getAxisTupleElement(IResultSet resultSet) {
    return searchAxisTupleElement(resultSet);
  }

  /**
   * Returns null for an empty path, for a null last member, or when the last member's axis is not
   * a drill axis.
   */
  IRsAxisTupleElement searchAxisTupleElement(IResultSet resultSet) {
    int pathSize = getDrillPathCount();
    if (pathSize == 0) {
      return null;
    }

    final IQvDrillPathElement lastDrillPathElement = getDrillPathElement(pathSize - 1);
    if (lastDrillPathElement == null) {
      return null;
    }

    final IQvAxis qvAxis = lastDrillPathElement.getCharacteristic().getAxis();
    if (!qvAxis.getAxisName().isDrillAxis()) {
      return null;
    }

    // With symmetric drill mode only the last member is searched, so the earlier path entries play
    // no part in the lookup.
    if (qvAxis.hasSymmetricDrillMode()) {
      return resultSet.getAxis(qvAxis.getAxisName()).searchTupleElement(lastDrillPathElement.getCharacteristicMember());
    }

    IUnmodifiableList<IQvCharacteristic> characteristics = qvAxis.getCharacteristics();
    // A path longer than the axis's characteristic list cannot match; for example, three members
    // on a two-characteristic axis give null.
    if (characteristics.size() < pathSize) {
      return null;
    }

    IUnmodifiableList<IQvCharacteristicMember> drillPathMebersLocalView = getDrillPathMembers();
    RsAxisTupleElement element =
        (RsAxisTupleElement) resultSet.getAxis(qvAxis.getAxisName()).searchTupleElement(drillPathMebersLocalView.unmodifiableIterator());
    if (element != null) {
      return element;
    }

    // Fallback: search again with the condensation member placed at its stored index. That index
    // must lie inside the path, or ArrayList.set throws IndexOutOfBoundsException.
    if (this.condensationElementMember == null) {
      return null;
    } else {
      // The search works on a copy, so the stored path keeps its original member.
      ArrayList<IQvCharacteristicMember> drillPathMemberslocalViewArrayList = new ArrayList<IQvCharacteristicMember>(drillPathMebersLocalView.unmodifiableList());
      drillPathMemberslocalViewArrayList.set(this.condensationElementIndex, this.condensationElementMember);
      return resultSet.getAxis(qvAxis.getAxisName()).searchTupleElement(drillPathMemberslocalViewArrayList.iterator());
    }
  }

  @Override
  public boolean execute(IResultSetBase resultSet) {
    final IRsAxisTupleElement rsTupleElement = searchAxisTupleElement(resultSet);
    if (rsTupleElement == null) {
      return false;
    }
    final DrillState oldDrillState;
    final DrillState newDrillState = getDrillState();
    final IQvAxis axis = rsTupleElement.getCharacteristic().getAxis();
    final boolean isHierarchyAxis = axis.isHierarchyActive();
    // The current state comes from the tuple's hierarchy info on a hierarchy axis and from the
    // element itself otherwise.
    if (isHierarchyAxis) {
      oldDrillState = rsTupleElement.getFirstTuple().getAxisHierarchyInfo().getDrillState();
    } else {
      oldDrillState = rsTupleElement.getDrillState();
    }
    // A matching state ends the call, except for an EXPANDED request with a non-zero level; for
    // example, an element already EXPANDED with a request of EXPANDED at level 2 continues.
    if ((oldDrillState == newDrillState) && ((newDrillState != DrillState.EXPANDED) || (getDrillLevel() == 0))) {
      return false;
    }

    if (isHierarchyAxis) {
      final RsAxisTuple rsAxisTuple;
      // The element must be the focus element of its first or last tuple; any other case is
      // treated as a programming error.
      if (rsTupleElement.getFirstTuple().getAxisHierarchyInfo().getFocusElement() == rsTupleElement) {
        rsAxisTuple = (RsAxisTuple) rsTupleElement.getFirstTuple();
      } else if (rsTupleElement.getLastTuple().getAxisHierarchyInfo().getFocusElement() == rsTupleElement) {
        rsAxisTuple = (RsAxisTuple) rsTupleElement.getLastTuple();
      } else {
        throw new BicsProgrammErrorException();
      }
      if ((newDrillState == rsAxisTuple.getDrillState()) && (getDrillLevel() == 0)) {
        return false;
      }
      // DRILL_DOWN is refused on the tuple's last element, meaning index size - 1.
      if ((newDrillState == DrillState.DRILL_DOWN) && (rsTupleElement.getIndex() == (rsAxisTuple.size() - 1))) {
        return false;
      }
      // A LEAF tuple accepts only DRILL_DOWN.
      if ((newDrillState != DrillState.DRILL_DOWN) && (rsAxisTuple.getDrillState() == DrillState.LEAF)) {
        return false;
      }

      // This runs only after every skip check has passed, so a refused request leaves the axis
      // untouched.
      rsAxisTuple.removeAxisHierarchyDescendantsFromAxis();

    } else {
      // Outside a hierarchy axis, DRILL_DOWN is not handled and gives false.
      if (newDrillState == DrillState.DRILL_DOWN) {
        return false;
      }
      // TODO handle new Drill Level -> completely reexecute
      if ((rsTupleElement.getDrillState() == newDrillState) && ((getDrillState() != DrillState.EXPANDED) || (getDrillLevel() == 0))) {
        return false;
      }
      // A leaf under an active hierarchy that has no break for result set access cannot change
      // state.
      if ((rsTupleElement.getDrillState() == DrillState.LEAF) && rsTupleElement.getCharacteristic().isHierarchyAssigned()
          && rsTupleElement.getCharacteristic().getHierarchy().isActive()
          && !rsTupleElement.getCharacteristic().getHierarchy().hasBreakHierarchyForResultSetAccess()) {
        return false;
      }

      // In symmetric mode, every tuple holding the same member at the same element index loses its
      // descendants. The loop walks backwards and jumps to the tuple just before each found
      // element's first tuple, so an element spanning several tuples is visited once; for example,
      // an element covering tuples 5 to 7 moves the index to 4.
      if (rsTupleElement.getFirstTuple().getAxis().getAxis().hasSymmetricDrillMode()) {
        final IRsAxisCommon rsAxis = (IRsAxisCommon) rsTupleElement.getFirstTuple().getAxis();
        final IQvCharacteristicMember member = rsTupleElement.getCharacteristicMember();
        final int lookupIndex = rsTupleElement.getIndex();
        RsAxisTupleElementBase lookupElement;
        int index;
        for (index = rsAxis.size() - 1; index >= 0; index = lookupElement.getFirstTuple().getAxisIndex() - 1) {
          RsAxisTupleBase lookupTuple = rsAxis.getTuple(index);
          lookupElement = lookupTuple.getElement(lookupIndex);
          final IQvCharacteristicMember lookupMember = lookupElement.getCharacteristicMember();
          if (lookupMember.equals(member)) {
            lookupElement.removeDescendantsFromAxis();
            // Elements that do not support COLLAPSED only lose their descendants; their state is
            // left as it is.
            if (lookupElement.getSupportedDrillStates().contains(DrillState.COLLAPSED)) {
              lookupElement.setNewDrillState(DrillState.COLLAPSED);
            }
          }
        }
      } else {
        if (rsTupleElement instanceof RsAxisTupleElementBase) {
          ((RsAxisTupleElementBase) rsTupleElement).removeDescendantsFromAxis();
        }
      }

    }

    // EXPANDED and DRILL_DOWN go straight to the result set. Any other requested state is
    // forwarded only when the element supports COLLAPSED, and the element's state is set to
    // COLLAPSED first.
    if (newDrillState == DrillState.EXPANDED || newDrillState == DrillState.DRILL_DOWN) {
      resultSet.drillDown(this, rsTupleElement, newDrillState);

    }
    // collapse
    else if (rsTupleElement.getSupportedDrillStates().contains(DrillState.COLLAPSED)) {
      if (rsTupleElement instanceof RsAxisTupleElementBase) {
        ((RsAxisTupleElementBase) rsTupleElement).setNewDrillState(DrillState.COLLAPSED);
      }
      resultSet.drillDown(this, rsTupleElement, newDrillState);
    }
    return true;

  }

  @Override
  public int getDrillLevel() {
    return drillLevel;
  }

  @Override
  public void setDrillLevel(int drillLevel) {
    // As with the drill state, an unchanged level raises no event.
    if (this.getDrillLevel() != drillLevel) {
      this.drillLevel = drillLevel;
      raiseEvent(EventTypes.STATE_CHANGED);
    }

  }

  @Override
  public String toString() {
    // Level 1 is omitted from the text; level 3 appends "(3)" to the state name, and level 0
    // appends "(0)".
    return getDrillState().getName() + (getDrillLevel() != 1 ? ("(" + getDrillLevel() + ")") : "");
  }

  /**
   * The method sets a condensation element for this drill operation,
   * if null is passed then the condensation element is set to null
   * 
   * @param condensationElement the condensation element or null
   */
  @Override
  public void setCondensationElement(IRsAxisTupleElement condensationElement) {
    // Only the member and its index are stored, not the element; searchAxisTupleElement later uses
    // the index as a position in the drill path.
    if (condensationElement == null) {
      this.condensationElementMember = null;
      this.condensationElementIndex = 0;
    } else {
      this.condensationElementMember = condensationElement.getCharacteristicMember();
      this.condensationElementIndex = condensationElement.getIndex();
    }
  }

  /**
   * @return The method returns any of the condensation element set or null
   */
  @Override
  public IQvCharacteristicMember getCondensationMember() {
    return condensationElementMember;
  }

  @Override
  public IQvCharacteristic getCharacteristicForDrillOperation() {
    // The characteristic comes from the last path member; a null member gives null, and
    // getAxisForDrillOperation passes that null on.
    if (path != null) {
      IQvCharacteristicMember charMember = path.get(path.size() - 1);
      if (charMember != null) {
        return charMember.getCharacteristic();
      }
    }
    return null;
  }

  @Override
  public IQvAxis getAxisForDrillOperation() {
    IQvCharacteristic characteristic = getCharacteristicForDrillOperation();
    if (characteristic != null) {
      return characteristic.getAxis();
    }
    return null;
  }

  @Override
  public int compareTo(IQvDrillOperation drillOperation) {
    // Only operations on the same symmetric, non-hierarchy axis are ordered, by descending
    // characteristic index. For example, this operation on index 1 and the other on index 3 give 3
    // - 1 = 2, so this one sorts after. Every other pair compares as 0.
    IQvAxis thisAxis = getAxisForDrillOperation();
    if (thisAxis != null && thisAxis.hasSymmetricDrillMode() && !thisAxis.isHierarchyActive()) {
      IQvAxis otherAxis = drillOperation.getAxisForDrillOperation();
      // If both drill operations are on the same Axis compare the characteristics
      if (thisAxis == otherAxis) {
        IQvCharacteristic thisCharacteristic = getCharacteristicForDrillOperation();
        IQvCharacteristic otherCharacteristic = drillOperation.getCharacteristicForDrillOperation();
        if (thisCharacteristic == null || otherCharacteristic == null) {
          return 0;
        }
        if (thisCharacteristic == otherCharacteristic) {
          return 0;
        } else {
          return otherCharacteristic.getIndex() - thisCharacteristic.getIndex();
        }
      }
    }
    // If on different axis or non-symmetric axis specified drilldown, drillup order does not matter
    return 0;
  }

  @Override
  public int calculateDrillLevelForLevelVisibility(IResultSet resultSet, IRsAxisTupleElement rsTupleElement) {
    if (!resultSet.isInSync()) {
      return -1;
    }

    IRsAxisTupleElement element = rsTupleElement;
    IQvHierarchy hierarchy = element.getCharacteristic().getHierarchy();
    // We can only do this for expanded drill state.
    if (getDrillState() == DrillState.EXPANDED && hierarchy.hasHiddenLevels()) {
      int additionalLevelsNeeded = 0;// This variables counts the number of levels we need to additionally drill to compensate for hidden levels.
      int visibleLevelCount = 0; // Number of visible levels counted so far
      int nodeCount = 0; // Level number of the level currently looked at
      int nodeLevelNumber = 0; // Level number of the node we start our navigation at. Level Number start at 0
      // Get the level of the node we start at
      INode node = element.getCharacteristicMember().getNode();
      if (node != null) {
        nodeLevelNumber = node.getLevel().getLevelNumber();
      }
      // Counting starts one level below the element's node; a member without a node starts at
      // level 1.
      nodeCount = nodeLevelNumber + 1; // we start below the clicked node, and then can count visible levels
      // This variable is used to calculate if we have to drill.
      // In case of 0 action depends on the default drill level, otherwise we use the drillLevel
      int nodesToDrillCount = getDrillLevel() == 0 ? 1 : getDrillLevel();
      // Get the first level. If this returns null we stop the search.
      ILevel currentLevel = hierarchy.getLevel(nodeCount);
      // A null level also ends the loop, so a shallow hierarchy can yield fewer visible levels
      // than requested.
      while (visibleLevelCount < nodesToDrillCount && currentLevel != null) {
        if (currentLevel.isVisible()) {
          visibleLevelCount++;
        } else {
          additionalLevelsNeeded++;
        }
        nodeCount++;
        // Get the next level
        currentLevel = hierarchy.getLevel(nodeCount);
      }
      int drillLevelForLevelVisibility;
      // Level 0 counts as one level to show, so with no hidden levels passed the result is 1.
      if (getDrillLevel() == 0) {
        drillLevelForLevelVisibility = getDrillLevel() + 1 + additionalLevelsNeeded;
      } else {
        drillLevelForLevelVisibility = getDrillLevel() + additionalLevelsNeeded;
      }
      return drillLevelForLevelVisibility;
    } else {
      return -1;
    }
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    // The serializer is obtained from the factory for the session on every call, and it writes
    // this operation's state.
    final IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
    serializer.serializeQvDrillOperation(this, domWriter, mode);
  }
}
