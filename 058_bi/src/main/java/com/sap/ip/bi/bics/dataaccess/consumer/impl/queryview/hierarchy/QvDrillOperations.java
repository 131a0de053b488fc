/*
 * Keeps the query view's auto-sorted list of drill operations (drill states for result set
 * members) and keeps it consistent with the result set and characteristic settings. Operations are
 * built from result set tuples or tuple elements by createDrillOperation and then handed to add.
 * When the result set is in sync and there is neither a visual selection nor zero suppression on
 * the other axis, add applies or checks the operation at once; otherwise it is only stored, and
 * execute applies the whole list later. Every pruning pass walks the list backwards with list
 * events switched off and restores the earlier event flag afterwards.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvDrillOperationInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvDrillOperation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisHierarchyTupleInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Iterator;

/**
 * The verify methods and execute cast entries to QvDrillOperation, so every entry in this list
 * must be of that class.
 */
public class QvDrillOperations extends ModifiableList<IQvDrillOperation>
    implements IQvDrillOperationsInternal, IStateDomListExtension {

  private final IQueryViewInternal queryView;
  /**
   * Used only by execute, to profile one drill pass.
   */
  private final IStatisticManagerBase statisticManager;

  public QvDrillOperations(IQueryViewInternal queryView) {
    super.setup(queryView.getSessionAnchor(), 0);
    this.queryView = queryView;
    statisticManager = queryView.getApplication().getStatisticManagerBase();
    this.setAutoSorting(true);
  }

  public boolean verifyAgainstResultSet(IResultSet resultSet) {
    // Returns true in case an operation had to be removed
    if (size() == 0) return false;

    boolean changed = false;
    // Events stay off while entries are removed, so a pass raises no event per removal; the
    // earlier flag comes back at the end.
    boolean raiseEvents = getRaiseEvents();
    setRaiseEvents(false);
    // Iterating from the end means remove(i) only shifts entries already checked; with three
    // entries and index 1 removed, index 0 is still visited.
    for (int i = size() - 1; i >= 0; i--) {
      QvDrillOperation drillOperation = (QvDrillOperation) get(i);
      boolean valid = drillOperation.verifyAgainstResultSet(resultSet);
      if (!valid) {
        changed = true;
        remove(i);
      }
    }
    setRaiseEvents(raiseEvents);
    return changed;
  }

  /**
   * Same backward pruning as verifyAgainstResultSet, but each operation is checked against the
   * characteristic settings instead of a result set.
   */
  public boolean verifyAgainstCharacteristicsSettings() {
    // Returns true in case an operation had to be removed
    if (size() == 0) return false;

    boolean changed = false;
    boolean raiseEvents = getRaiseEvents();
    setRaiseEvents(false);
    for (int i = size() - 1; i >= 0; i--) {
      QvDrillOperation drillOperation = (QvDrillOperation) get(i);
      boolean valid = drillOperation.verifyAgainstCharacteristicsSettings();
      if (!valid) {
        changed = true;
        remove(i);
      }
    }
    setRaiseEvents(raiseEvents);
    return changed;
  }

  @Override
  public IQvDrillOperation remove(int index) {
    return super.remove(index);
  }

  @Override
  public boolean add(IQvDrillOperation drillOperation) {
    // Immediate handling needs an in-sync result set and an empty visual selection display string;
    // otherwise the operation is just stored for a later execute.
    if (queryView.hasInSyncResultSet()
        && queryView.getVisualSelectionStateForResultSet().getDisplayString().length() == 0) {
      // Only execute directly if there is no visual selection and no tuples were
      // removed by zero suppression
      IResultSetBase resultSet = queryView.getResultSetManager().getResultSet();
      IQvAxis axisForDrillOperation = drillOperation.getAxisForDrillOperation();
      // Zero suppression is checked on the axis orthogonal to the drilled one, because tuples
      // removed there rule out the immediate path.
      IQvAxis orthogonalAxis = axisForDrillOperation.getOtherDrillAxis();
      IRsAxis rsAxis = resultSet.getAxis(orthogonalAxis.getAxisName());
      boolean hasRemovedTuplesByZeroSupp =
          ((IRsAxisBase) rsAxis).hasRemovedTuplesByZeroSuppression();
      if (!hasRemovedTuplesByZeroSupp) {
        if (resultSet.supportsDeltaOperations()) {
          // The sync state is read before executing, so that the earlier state decides whether
          // zero suppression and post processing are applied again.
          boolean inSync = resultSet.isInSync();
          // First execute on the result set
          boolean applicable = ((QvDrillOperation) drillOperation).execute(resultSet);
          boolean result = false;
          // An operation that does not apply to the result set is not stored, and false is
          // returned.
          if (applicable) result = super.add(drillOperation);
          // Runs over the whole list, the new operation included, and drops any entry that is now
          // invalid.
          verifyAgainstResultSet(resultSet);
          if (inSync) {
            // Reapply zero suppression etc. if previous status was in sync
            resultSet.applyZeroSuppression();
            resultSet.applyPostProcessing(true);
            resultSet.setInSync();
          }
          return result;
        }
        // Without delta support, symmetric drill mode still prunes conflicting operations on the
        // same axis before storing the new one.
        if (axisForDrillOperation.hasSymmetricDrillMode()) {
          boolean applicable = verifyInSymmetricDrillMode(drillOperation, axisForDrillOperation);
          boolean result = false;
          if (applicable) result = super.add(drillOperation);
          return result;
        }
      }
    }
    // Fallback: the operation is stored unexecuted and takes effect on the next execute.
    return super.add(drillOperation);
  }

  /**
   * Returns false only when the new operation's first drill path member is not a node. Otherwise
   * it removes conflicting entries on the same axis and returns true. An entry for the same node
   * is kept only if its drill state matches, an entry whose member is not a node is removed, and
   * when the new state is COLLAPSED every descendant of the new node is removed.
   */
  private boolean verifyInSymmetricDrillMode(
      IQvDrillOperation drillOperation, IQvAxis axisForDrillOperation) {

    IQvCharacteristicMember characteristicMember =
        drillOperation.getDrillPathElement(0).getCharacteristicMember();
    if (!characteristicMember.getType().isNode()) return false;

    IQvNode drillNode = (IQvNode) characteristicMember;
    boolean raiseEvents = getRaiseEvents();
    setRaiseEvents(false);
    for (int i = size() - 1; i >= 0; i--) {
      boolean valid = true;
      IQvDrillOperation drillOperationToCheck = get(i);
      // Axes are compared by reference; entries for other axes are never touched.
      if (axisForDrillOperation == drillOperationToCheck.getAxisForDrillOperation()) {
        characteristicMember =
            drillOperationToCheck.getDrillPathElement(0).getCharacteristicMember();
        if (characteristicMember.getType().isNode()) {
          IQvNode drillNodeToCheck = (IQvNode) characteristicMember;

          // Verify this operation against the current one
          if (drillNodeToCheck.equals(drillNode)) {
            // Keep the existing operation only if it has the same drill state
            valid = (drillOperation.getDrillState() == drillOperationToCheck.getDrillState());
          } else {
            // Check if the newly added operation hides the current one AND is already collapsed,
            // then remove the current one
            if (drillOperation.getDrillState() == Hierarchy.DrillState.COLLAPSED) {
              // Climbs the ancestors until the new node is reached or there is no parent. For
              // example, existing C under B under A with A collapsed goes C, B, A and is removed;
              // a node outside A's subtree stops at the root and is kept.
              do {
                if (!drillNodeToCheck.hasParent()) break;
                drillNodeToCheck = drillNodeToCheck.getParent();
              } while (!drillNodeToCheck.equals(drillNode));

              if (drillNodeToCheck.equals(drillNode)) {
                valid = false;
              }
            }
          }
        } else {
          valid = false;
        }
        if (!valid) {
          remove(i);
        }
      }
    }
    setRaiseEvents(raiseEvents);
    return true;
  }

  /**
   * Throws BicsProgrammErrorException if the tuple's axis has no active hierarchy. Nothing happens
   * if the tuple already has the requested state; otherwise its focus element is drilled with
   * level 0, which leaves the drill level unset.
   */
  public void add(IRsAxisTuple tuple, Hierarchy.DrillState newDrillState) {
    if (!tuple.getAxis().getAxis().isHierarchyActive()) {
      throw new BicsProgrammErrorException();
    }

    IRsAxisHierarchyTupleInfo tupleInfo = tuple.getAxisHierarchyInfo();

    if (tupleInfo.getDrillState() != newDrillState) {
      add(tupleInfo.getFocusElement(), newDrillState, 0);
    }
  }

  public void add(
      IRsAxisTupleElement element,
      Hierarchy.DrillState newDrillState,
      int level,
      boolean notifyCondensationElement) {

    IQvDrillOperation drillOperation =
        createDrillOperation(element, newDrillState, level, notifyCondensationElement);
    // With the condensation flag set, createDrillOperation has already stored the operation, so it
    // is not added a second time.
    if (!notifyCondensationElement) {
      add(drillOperation);
    }
  }

  /**
   * The operation comes from the query view and gets its state, and a level only if the level is
   * above 0. In symmetric drill mode the path is just the element's own member; otherwise it holds
   * the outer characteristic members in iterator order. Any member that is not a perma object is
   * replaced by its perma object.
   */
  public IQvDrillOperation createDrillOperation(
      IRsAxisTupleElement element,
      Hierarchy.DrillState newDrillState,
      int level,
      boolean notifyCondensationElement) {

    IQvDrillOperation drillOperation = queryView.createDrillOperation();
    if (notifyCondensationElement) {
      ((IQvDrillOperationInternal) drillOperation).setCondensationElement(element);
    }
    drillOperation.setDrillState(newDrillState);
    if (level > 0) {
      drillOperation.setDrillLevel(level);
    }
    if (element.getAxis().getAxis().hasSymmetricDrillMode()) {
      IQvCharacteristicMember member = element.getCharacteristicMember();
      if (!member.isPermaObject()) {
        member = member.getPermaObject();
      }
      drillOperation.addDrillPathMember(member);
    } else {
      for (Iterator<IQvCharacteristicMember> it = element.getOuterCharacteristicMembers();
          it.hasNext(); ) {
        IQvCharacteristicMember member = it.next();
        if (!member.isPermaObject()) {
          member = member.getPermaObject();
        }
        drillOperation.addDrillPathMember(member);
      }
    }
    if (notifyCondensationElement) {
      // super.add skips the overridden add, so condensation operations are neither executed nor
      // checked when they are stored.
      super.add(drillOperation);
    }
    return drillOperation;
  }

  public void add(IRsAxisTupleElement element, Hierarchy.DrillState newDrillState, int level) {
    add(element, newDrillState, level, false);
  }

  public void execute(IResultSetBase resultSet) {
    if (size() > 0) {
      IStatisticEvent statEvent =
          statisticManager.startProfilingEvent("Perform drill operations");
    	boolean raiseEvents = this.getRaiseEvents();
    	this.setRaiseEvents(false);

      resultSet.setOutOfSync();
      // The index advances only when an operation is kept. With [a, b, c] and b failing, b is
      // removed at index 1 and c, now at index 1, is checked next.
      for (int i = 0; i < size(); ) {
        QvDrillOperation operation = (QvDrillOperation) get(i);
        boolean applied = operation.execute(resultSet);

        if (applied) {
          ++i;
        } else {
          remove(i);
        }
      }
      
      this.setRaiseEvents(raiseEvents);
      
      // Remove invalid drill operations
      verifyAgainstResultSet(resultSet);

      statisticManager.endEvent(statEvent);
    }
  }

  @Override
  public void createInstance(String name, IStateDomParser parser, IDomReader domReader, boolean defaultState) {
    IQvDrillOperation operation = queryView.createDrillOperation();
    parser.parseQvDrillOperation(operation, domReader, defaultState);
    
    add(operation);
  }

  @Override
  public void objectNotListedInDom(Object object, boolean defaultState) {
    remove(object);
  }

  @Override
  public boolean setStateFromDom(int index, IStateDomParser parser, IDomReader domReader, boolean defaultState) {
    return parser.parseQvDrillOperation(get(index), domReader, defaultState);
  }

  @Override
  public boolean setStateFromDom(String name, IStateDomParser parser, IDomReader domReader, boolean defaultState) {
    return parser.parseQvDrillOperation(get(name), domReader, defaultState);
  }
}
