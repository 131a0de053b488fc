/*
 * Keeps the ordered characteristics of one query view axis, with a parallel list of their provider
 * objects, and turns list edits into moves between axes. Adding a characteristic detaches it from
 * the axis that held it before. Removing a non-clone from a drill axis is done by adding it to the
 * free axis, and clones are simply dropped. Every mutator changes both lists together and queues
 * events on the affected lists while a move is in progress. When the last position of a drill axis
 * changes, the query view's condition list re-checks its result set sorting.
 * setupQvAxisCharacteristics must run before any other call, because it fills the fields that the
 * mutators read.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.Localization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The characteristics of a query view axis.
 *
 */
public class QvAxisCharacteristics extends ModifiableList<IQvCharacteristic> implements IEventSource, IQvAxisCharacteristicsInternal {
  /**
   * Axis that owns this list; its name decides whether the free-axis rules below apply.
   */
  private IQvAxisInternal qvAxis;
  /**
   * Provider objects of the entries, kept at the same positions as the entries of this list; each
   * insert and removal below updates both lists.
   */
  private IModifiableListBase<IProviderQvCharacteristic> providerQvCharacteristics;
  /**
   * Characteristics allowed for drill-down, read from the query view during setup; set and both
   * add methods reject anything outside it unless it is a clone.
   */
  private IUnmodifiableList<? extends IQvCharacteristicInternal> availableCharacteristics;
  /**
   * Fallback names that get(String) maps to the query view's first and second structure.
   */
  private final static String STRUCTURE_NAME_1 = "STRUCTURE_1";
  private final static String STRUCTURE_NAME_2 = "STRUCTURE_2";

  /**
   * Builds the instance through the object factory for the axis's session and sets it up, so the
   * caller gets a list that is ready to use.
   */
  public static IQvAxisCharacteristicsInternal createAxisCharacteristics(IQvAxisInternal qvAxis, List providerQvCharacteristics) {
    ISessionAnchor sessionAnchor = qvAxis.getSessionAnchor();
    IQvAxisCharacteristicsInternal axisCharacteristics = (IQvAxisCharacteristicsInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor,
        QvAxisCharacteristics.class);
    axisCharacteristics.setupQvAxisCharacteristics(qvAxis, providerQvCharacteristics);
    return axisCharacteristics;
  }

  @Override
  public void setupQvAxisCharacteristics(IQvAxisInternal qvAxis, List providerQvCharacteristics) {
    this.setup(qvAxis.getSessionAnchor(), 0);
    this.ensureCapacity(providerQvCharacteristics.size());
    this.qvAxis = qvAxis;
    // The loop below does not change this provider list; it only fills this list in the same
    // order, so both lists start at matching positions.
    this.providerQvCharacteristics = UniqueModifiableList.createUniqueModifiableList(qvAxis.getSessionAnchor(), providerQvCharacteristics);

    Iterator<IProviderQvCharacteristic> it = this.providerQvCharacteristics.unmodifiableIterator();
    availableCharacteristics = qvAxis.getQueryViewBase().getCharacteristicsForDrillDown();

    while (it.hasNext()) {
      IProviderQvCharacteristic providerQvCharacteristic = it.next();

      // Each provider entry is matched by name against the drill-down characteristics; a name with
      // no match aborts setup with a runtime exception, leaving the list partly filled.
      IQvCharacteristicInternal qvCharacteristic = availableCharacteristics.get(providerQvCharacteristic.getName());
      if (qvCharacteristic == null) {
        throw new BicsBaseRuntimeException("0001");
      }
      qvCharacteristic.setQvAxis(qvAxis);
      // super.add skips the moving and provider-list logic of this class's add, because the
      // provider entry is already in place.
      super.add(qvCharacteristic);
    }
  }

  /**
   * Replaces the entry at index and returns the entry now just before index, or null at index 0.
   * On the free axis a different element is only appended. On a drill axis the old entry is
   * dropped if it is a clone and otherwise moved to the free axis, and element is inserted; if
   * element already sits on this axis before index, the insert index drops by one because its own
   * removal shifts the later entries left.
   */
  @SuppressWarnings("unchecked")
  public IQvCharacteristicInternal set(int index, IQvCharacteristic element) {

    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    if (element != get(index)) {
      if (qvAxis.getAxisName() == Axis.FREE) {
        add(element);
        return null;
      } else {
        int addIndex = index;
        IQvCharacteristic characteristic = element;
        if (characteristic.getAxis() == qvAxis && index > characteristic.getIndex()) {
          addIndex--;
        }

        IQvCharacteristicInternal oldCharacteristic = (IQvCharacteristicInternal) get(index);
        if (oldCharacteristic.isClone()) {
          removeNoCheck(oldCharacteristic);
        } else {
          qvAxis.getQueryView().getFreeAxis().getCharacteristics().add(oldCharacteristic);
        }

        add(addIndex, element);
        index = addIndex;
      }
    }

    if (index > 0) {
      return (IQvCharacteristicInternal) get(index - 1);
    } else {
      return null;
    }
  }

  /**
   * Inserts element at index. A non-clone going from the free axis onto a drill axis is refused
   * with a warning when it shares a part with an entry on either drill axis; otherwise it is
   * detached from its old axis or, if it is already here, moved.
   */
  public void add(int index, IQvCharacteristic element) {
    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal) element;
    IQvAxisInternal oldAxis = qvCharacteristic.getAxis();
    if (!qvCharacteristic.isClone() && oldAxis != null && oldAxis.getAxisName() == Axis.FREE && qvAxis.getAxisName() != Axis.FREE
        && !canAddToDrillDown(qvCharacteristic)) {
      ((IMessageManagerBase) qvAxis.getQueryView().getMessageManager()).addMessage(Level.WARNING, Localization.class,
          "can_not_add_to_drill_down", new Object[] {qvCharacteristic.getName()});
      return;
    }

    // Events are queued on this list, and below on the old axis's list, and released only after
    // both lists agree again.
    setQueueEvents(true);
    if (oldAxis != qvAxis) {
      if (oldAxis != null) {
        IQvAxisCharacteristicsInternal oldQvAxisCharacteristics = oldAxis.getCharacteristicsBase();
        oldQvAxisCharacteristics.setQueueEvents(true);
        oldQvAxisCharacteristics.removeNoCheck(qvCharacteristic);
      }

      // Both lists take the new entry at the same index so their positions stay matched; no
      // sorting check runs on this branch.
      providerQvCharacteristics.add(index, qvCharacteristic.getProviderQvCharacteristic());
      qvCharacteristic.setQvAxis(qvAxis);
      super.add(index, (IQvCharacteristicInternal) element);
    } else {
      // A move within the axis. The entry is removed first, so a target past its old position
      // drops by one: in [A,B,C,D], add(3, A) leaves [B,C,D], the index becomes 2 and the result
      // is [B,C,A,D].
      int currentIndex = indexOf(qvCharacteristic);
      if (currentIndex != index) {
        removeNoCheck(qvCharacteristic);
        if (currentIndex + 1 < index) {
          index--;
        }
        qvCharacteristic.setQvAxis(qvAxis);
        super.add(index, qvCharacteristic);
        providerQvCharacteristics.add(index, qvCharacteristic.getProviderQvCharacteristic());

        if (qvAxis.getAxisName() != Axis.FREE) {        
          // The check is forced when the entry moved toward the front; otherwise it runs only if
          // the entry now sits last.
          checkConditionResultSetSorting(qvCharacteristic, currentIndex > index);
        }
      }
    }
    if (oldAxis != null) {
      oldAxis.getCharacteristics().setQueueEvents(false);
    }
    setQueueEvents(false);
  }

  /**
   * Appends element and returns whether the list changed, or false when the drill-down check
   * refuses it.
   */
  public boolean add(IQvCharacteristic element) {
    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal) element;
    IQvAxisInternal oldAxis = qvCharacteristic.getAxis();
    if (!qvCharacteristic.isClone() && oldAxis != null && oldAxis.getAxisName() == Axis.FREE && qvAxis.getAxisName() != Axis.FREE
        && !canAddToDrillDown(qvCharacteristic)) {
      ((IMessageManagerBase) qvAxis.getQueryView().getMessageManager()).addMessage(Level.WARNING, Localization.class,
          "can_not_add_to_drill_down", new Object[] {qvCharacteristic.getName()});
      return false;
    }

    setQueueEvents(true);
    boolean retValue;
    if (oldAxis == qvAxis && !element.isClone()) {
      if (qvAxis.getAxisName() == Axis.FREE) {
        // On the free axis an element already there moves to the end, or is reported unchanged
        // when it is already last.
        if (qvCharacteristic.getIndex() == size() - 1) {
          retValue = false;
        } else {
          removeNoCheck(qvCharacteristic);
          providerQvCharacteristics.add(qvCharacteristic.getProviderQvCharacteristic());
          super.add(qvCharacteristic);
          retValue = true;
        }
      } else {
        // On a drill axis the element first goes to the free axis and is then appended through
        // this same method, which takes the other branch and runs the drill-down check without
        // counting the element on this axis.
        remove(element);
        retValue = add(element);
      }
    } else {
      if (oldAxis != null) {
        IQvAxisCharacteristicsInternal oldQvAxisCharacteristics = oldAxis.getCharacteristicsBase();
        oldQvAxisCharacteristics.setQueueEvents(true);
        oldQvAxisCharacteristics.removeNoCheck(qvCharacteristic);
      }

      qvCharacteristic.setQvAxis(qvAxis);
      retValue = super.add(qvCharacteristic);

      providerQvCharacteristics.add(qvCharacteristic.getProviderQvCharacteristic());
      // Not forced, but the entry was just appended, so on a drill axis the check runs because the
      // entry is last.
      checkConditionResultSetSorting(qvCharacteristic, false);
    }
    if (oldAxis != null) {
      oldAxis.getCharacteristics().setQueueEvents(false);
    }
    setQueueEvents(false);

    return retValue;
  }

  /**
   * Returns false when the candidate's provider object shares a part with any provider
   * characteristic on this axis or on the other drill axis; it reads the other list's private
   * field, so that list must be a QvAxisCharacteristics.
   */
  private boolean canAddToDrillDown(IQvCharacteristicInternal qvCharacteristic) {
    QvAxisCharacteristics otherCharacteristics = (QvAxisCharacteristics) ((IQvAxisInternal) qvAxis.getOtherDrillAxis()).getCharacteristics();
    IModifiableListBase<IProviderQvCharacteristic> otherAxisProviderCharacteristics = otherCharacteristics.providerQvCharacteristics;

    // get the list of characteristics on the drill axes
    List<IProviderQvCharacteristic> drilldownCharacteristics = new ArrayList<IProviderQvCharacteristic>();
    drilldownCharacteristics.addAll(this.providerQvCharacteristics);
    drilldownCharacteristics.addAll(otherAxisProviderCharacteristics);

    Iterator iterator = drilldownCharacteristics.iterator();
    while (iterator.hasNext()) {
      IProviderCharacteristic provCharacteristic = (IProviderCharacteristic) iterator.next();
      // is the characteristic already in the drill axis

      boolean hasSharedParts = hasSharedParts(provCharacteristic, (IProviderCharacteristic) qvCharacteristic.getProviderObject());
      if (hasSharedParts) {
        return false;
      }
    }

    return true;
  }

  /**
   * Recursive overlap test that breaks a multiple-key side into its parts and swaps the arguments
   * on each call, so the other side is broken down one level later. Leaves are compared with
   * equals. Example: candidate K with parts P and Q against an axis entry Q gives
   * hasSharedParts(P, Q) false, then hasSharedParts(Q, Q) true. If no part matches, the two whole
   * objects are still compared.
   */
  private boolean hasSharedParts(IProviderCharacteristic axisCharacteristic, IProviderCharacteristic providerObject) {
    if (providerObject instanceof IProviderMultipleKeyCharacteristic && ((IProviderMultipleKeyCharacteristic) providerObject).isMultipleKeyCharacteristic()) {
      IProviderMultipleKeyCharacteristic multipleKeyCharacteristic = (IProviderMultipleKeyCharacteristic) providerObject;
      List<IProviderCharacteristic> partCharacteristics = multipleKeyCharacteristic.getPartCharacteristics();
      for (IProviderCharacteristic part : partCharacteristics) {
        if (hasSharedParts(part, axisCharacteristic)) {
          return true;
        }
      }
    } else if (axisCharacteristic instanceof IProviderMultipleKeyCharacteristic && ((IProviderMultipleKeyCharacteristic) axisCharacteristic).isMultipleKeyCharacteristic()) {
      IProviderMultipleKeyCharacteristic multipleKeyCharacteristic = (IProviderMultipleKeyCharacteristic) axisCharacteristic;
      if (multipleKeyCharacteristic.isMultipleKeyCharacteristic()) {
        List<IProviderCharacteristic> partCharacteristics = multipleKeyCharacteristic.getPartCharacteristics();
        for (IProviderCharacteristic part : partCharacteristics) {
          if (hasSharedParts(part, providerObject)) {
            return true;
          }
        }
      }
    }

    return axisCharacteristic.equals(providerObject);
  }

  /**
   * Moves the entry at index off the axis and returns the entry now just before that index, or
   * null for index 0. The forced sorting check runs only when the removed entry was last and the
   * removal succeeded.
   */
  public IQvCharacteristicInternal remove(int index) {
    if (index >= 0 && index < size()) {
      boolean doCheck = false;
      if (index == size() - 1) {
        doCheck = true;
      }
      boolean result = remove(get(index));
      if (result && doCheck) {
        checkConditionResultSetSorting(null, true);
      }
      if (index > 0) {
        return (IQvCharacteristicInternal) get(index - 1);
      } else {
        return null;
      }
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Throws for an element that is not on this axis. On the free axis a non-clone cannot be removed
   * and false is returned; on a drill axis the element is added to the free axis, and that add
   * takes it off this list.
   */
  public boolean remove(Object element) {
    if (!contains(element)) {
      throw new UnsupportedOperationException();
    }

    if (((IQvCharacteristic) element).isClone()) {
      removeNoCheck((IQvCharacteristicInternal) element);
      return true;
    } else {
      if (qvAxis.getAxisName() == Axis.FREE) {
        return false;
      } else {
        boolean doCheck = false;
        IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal) element;
        // The last position is recorded before the move, because afterwards the element is no
        // longer here.
        if (contains(qvCharacteristic) && indexOf(qvCharacteristic) == size() - 1) {
          doCheck = true;
        }

        IRestrictedModifiableListBase<IQvCharacteristic> freeCharacteristics = qvAxis.getQueryViewBase().getFreeAxis().getCharacteristics();

        setQueueEvents(true);
        freeCharacteristics.setQueueEvents(true);
        boolean result = freeCharacteristics.add(qvCharacteristic);
        freeCharacteristics.setQueueEvents(false);
        setQueueEvents(false);

        if (result && doCheck) {
          checkConditionResultSetSorting(null, true);
        }
        return result;
      }
    }
  }

  public void clear() {
    // The free axis is never emptied.
    if (qvAxis.getAxisName() == Axis.FREE) {
      return;
    }

    IRestrictedModifiableListBase<IQvCharacteristic> freeAxisCharacteristics = qvAxis.getQueryViewBase().getFreeAxis().getCharacteristics();
    // A snapshot array is iterated because each step shrinks this list.
    Object[] elements = this.toArray();
    for (Object element : elements) {
      IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) element;
      if (characteristic.isClone()) {
        removeNoCheck(characteristic);
      } else {
        freeAxisCharacteristics.add((IQvCharacteristicInternal) element);
      }
    }
  }

  public void destroy() {
    super.destroy();
    this.availableCharacteristics = null;
    this.providerQvCharacteristics = null;
  }

  /**
   * Takes the entry off this list and its provider off the parallel list, without placing the
   * entry on another axis or queueing events; move paths use it to detach an entry.
   */
  public boolean removeNoCheck(IQvCharacteristicInternal qvCharacteristic) {
    providerQvCharacteristics.remove(qvCharacteristic.getProviderQvCharacteristic());
    return super.remove(qvCharacteristic);
  }

  private void checkConditionResultSetSorting(IQvCharacteristicInternal qvCharacteristic, boolean forceCheck) {
    // Does nothing on the free axis or when the characteristic is not on this axis; null checks
    // when forced.
    if (qvAxis.getAxisName() != Axis.FREE && qvCharacteristic == null && forceCheck) {
      qvAxis.getQueryViewBase().getConditions().checkResultSetSorting();
    }
    // For an entry on this axis, the check runs when it is forced or when the entry's provider
    // sits in the last position.
    if (qvAxis.getAxisName() != Axis.FREE && qvCharacteristic != null && providerQvCharacteristics.contains(qvCharacteristic.getProviderQvCharacteristic())) {
      int index = providerQvCharacteristics.indexOf(qvCharacteristic.getProviderQvCharacteristic());

      if (forceCheck || index == providerQvCharacteristics.size() - 1) {
        QvConditionList conditionsList = qvAxis.getQueryViewBase().getConditions();

        conditionsList.checkResultSetSorting();
      }
    }
  }

  /**
   * Returns the drill-down characteristics captured at setup, not the current entries.
   */
  public IUnmodifiableList<? extends IQvCharacteristic> getSupportedObjects() {
    return availableCharacteristics;
  }

  /**
   * Searches the entries first, so a real entry named STRUCTURE_1 or STRUCTURE_2 wins over the
   * structure fallback; any other unknown name gives null.
   */
  @Override
  public IQvCharacteristicInternal get(String name) {
    IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) super.get(name);
    if (characteristic != null) {
      return characteristic;
    }

    if (STRUCTURE_NAME_1.equals(name)) {
      return qvAxis.getQueryViewBase().getStructure(0);
    } else if (STRUCTURE_NAME_2.equals(name)) {
      return qvAxis.getQueryViewBase().getStructure(1);
    }

    return null;
  }
}
