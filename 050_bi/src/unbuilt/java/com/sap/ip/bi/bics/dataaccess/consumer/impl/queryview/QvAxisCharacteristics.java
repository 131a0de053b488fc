package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.condition.QvConditionList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;
import java.util.List;

/**
 * Wrapper for the list of characteristics for one axis in the query view.
 */
public class QvAxisCharacteristics extends ModifiableList<IQvCharacteristic>
    implements IEventSource, IRestrictedModifiableList<IQvCharacteristic> {
  /** Reference to the query view axis. */
  private final QvAxis qvAxis;

  /**
   * Kept parallel to this list: every add, move and remove updates both lists at the same
   * position, and checkConditionResultSetSorting reads positions from this one.
   */
  private UniqueModifiableList<IProviderQvCharacteristic> providerQvCharacteristics;

  private static final String STRUCTURE_NAME_1 = "STRUCTURE_1";
  private static final String STRUCTURE_NAME_2 = "STRUCTURE_2";

  private IUnmodifiableList<IQvCharacteristic> availableCharacteristics;

  /**
   * Constructor.
   *
   * @param qvAxis Axis to which this list belongs.
   * @param providerQvCharacteristics List of corresponding QvCharacteristics
   */
  public QvAxisCharacteristics(
      final QvAxis qvAxis, final List providerQvCharacteristics) {
    // Sized from the provider list because each provider characteristic maps to exactly one entry
    // here.
    super(qvAxis.getApplication(), providerQvCharacteristics.size());
    this.qvAxis = qvAxis;
    this.providerQvCharacteristics =
        new UniqueModifiableList<>(qvAxis.getApplication(), providerQvCharacteristics);

    final Iterator<IProviderQvCharacteristic> it =
        this.providerQvCharacteristics.unmodifiableIterator();
    // Each provider characteristic is looked up by name in the query view's drill-down list. This
    // is the same list that later limits what add and set accept.
    availableCharacteristics = qvAxis.getQueryView().getQvCharacteristicsForDrillDown();
    while (it.hasNext()) {
      final IProviderQvCharacteristic providerQvCharacteristic = it.next();
      QvCharacteristic qvCharacteristic =
          (QvCharacteristic) availableCharacteristics.get(providerQvCharacteristic.getName());
      // A provider characteristic with no drill-down counterpart fails construction instead of
      // leaving a gap.
      if (qvCharacteristic == null) {
        throw new BicsBaseRuntimeException("0001");
      }
      qvCharacteristic.setQvAxis(qvAxis);
      // super.add skips the overridden add, which would move the characteristic from another axis
      // and append to the provider list a second time.
      super.add(qvCharacteristic);
    }
  }

  /** {@inheritDoc} */
  @Override
  public IQvCharacteristic set(int index, final IQvCharacteristic element) {
    // Only drill-down characteristics or clones may be placed. Anything else throws, even if it is
    // already in the list.
    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    if (element != get(index)) {
      // On the free axis the index is ignored: the element goes to the end and null is returned.
      if (qvAxis.getAxisName() == Axis.FREE) {
        add(element);
        return null;
      }

      // If the characteristic is already on this axis, we need to correct the index in case it is in
      // front of the insertion index.
      int addIndex = index;
      IQvCharacteristic characteristic = element;
      // When the element already sits on this axis ahead of index, the target drops by one. For
      // example, element at 1 and index 3 give addIndex 2.
      if (characteristic.getAxis() == qvAxis && index > characteristic.getIndex()) {
        addIndex--;
      }

      // Remove the old characteristic and then insert the replacement.
      QvCharacteristic oldCharacteristic = (QvCharacteristic) get(index);
      // A clone being replaced is dropped. Any other characteristic is handed to the free axis,
      // whose add also takes it out of this list.
      if (oldCharacteristic.isClone()) {
        removeNoCheck(oldCharacteristic);
      } else {
        qvAxis
            .getQueryView()
            .getFreeAxis()
            .getCharacteristics()
            .add(oldCharacteristic); // Move to free axis position
      }
      // QvAxis will be reset in add()
      add(addIndex, element);
      index = addIndex;
    }

    // Returns the element just before the final position, or null at position 0.
    if (index > 0) {
      return get(index - 1);
    }
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public void add(int index, final IQvCharacteristic element) {
    // Same admission rule as set.
    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    QvCharacteristic qvCharacteristic = (QvCharacteristic) element;

    IQvAxis oldAxis = qvCharacteristic.getAxis();

    if (oldAxis != qvAxis) {
      // Coming from another axis: detached there without being handed to that axis's free axis.
      if (oldAxis != null) {
        QvAxisCharacteristics oldQvAxisCharacteristics =
            (QvAxisCharacteristics) qvCharacteristic.getAxis().getCharacteristics();
        oldQvAxisCharacteristics.removeNoCheck(qvCharacteristic);
      }
      providerQvCharacteristics.add(index, qvCharacteristic.getProviderQvCharacteristic());
      qvCharacteristic.setQvAxis(qvAxis);
      super.add(index, qvCharacteristic);
    } else {

      // On the free axis an element that is already present can only go to the end. The index is
      // ignored, and if it is already last nothing happens.
      if (qvAxis.getAxisName() == Axis.FREE) {
        if (qvCharacteristic.getIndex() != size() - 1) {
          removeNoCheck(qvCharacteristic);
          providerQvCharacteristics.add(qvCharacteristic.getProviderQvCharacteristic());
          super.add(qvCharacteristic);
        }
      } else {
        // Insert characteristic at new position.
        int currentIndex = indexOf(qvCharacteristic);
        // Same position: nothing changes and no condition check runs.
        if (currentIndex != index) {
          // Remove and insert at the new position.
          removeNoCheck(qvCharacteristic);
          // Setting the characteristic at the new index to the position before,
          // means, that the characteristic should be now before the "current" element.
          // This is automatically done by reducing the index with one. An exception for the
          // situation, when the element is moved only ONE position to the back.
          // In this situation the "Current position" is already the element after the "moved"
          // element.
          if (currentIndex + 1 < index) {
            // Moving backwards by more than one slot lands one earlier after the removal. For
            // example, from 1 with index 4 it is inserted at 3; from 1 with index 2 it stays 2.
            index--;
          }
          qvCharacteristic.setQvAxis(qvAxis);
          super.add(index, qvCharacteristic);
          providerQvCharacteristics.add(index, qvCharacteristic.getProviderQvCharacteristic());

          // Check result set order in condition.
          checkConditionResultSetSorting(qvCharacteristic, currentIndex > index);
        }
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean add(final IQvCharacteristic element) {
    // Same admission rule as set.
    if (!availableCharacteristics.contains(element) && !element.isClone()) {
      throw new UnsupportedOperationException();
    }

    QvCharacteristic qvCharacteristic = (QvCharacteristic) element;
    IQvAxis oldAxis = qvCharacteristic.getAxis();

    boolean retValue;

    // A non-clone already on this axis is moved to the end rather than added twice.
    if (oldAxis == qvAxis && !element.isClone()) {
      if (qvAxis.getAxisName() == Axis.FREE) {
        // Already last on the free axis: returns false and changes nothing.
        if (qvCharacteristic.getIndex() == size() - 1) {
          retValue = false;
        } else {
          removeNoCheck(qvCharacteristic);
          providerQvCharacteristics.add(qvCharacteristic.getProviderQvCharacteristic());
          super.add(qvCharacteristic);
          retValue = true;
        }
      } else {
        // Moving the characteristic to the end -> remove and re-insert
        remove(element);
        retValue = add(element);
      }
    } else {
      if (oldAxis != null) {
        QvAxisCharacteristics oldQvAxisCharacteristics =
            (QvAxisCharacteristics) oldAxis.getCharacteristics();
        oldQvAxisCharacteristics.removeNoCheck(qvCharacteristic);
      }

      qvCharacteristic.setQvAxis(qvAxis);

      // The result of the base list add is returned. The provider list is appended afterwards, so
      // both end with the same characteristic.
      retValue = super.add(qvCharacteristic);
      providerQvCharacteristics.add(qvCharacteristic.getProviderQvCharacteristic());

      // Checks only if the characteristic is now last.
      checkConditionResultSetSorting(qvCharacteristic, false);
    }
    return retValue;
  }

  /** {@inheritDoc} */
  @Override
  public IQvCharacteristic remove(final int index) {
    if ((index < 0) || (index >= size())) {
      throw new IndexOutOfBoundsException();
    }
    boolean doCheck = false;
    // Whether the removed element was last is recorded before it leaves the list.
    if (index == size() - 1) { // Last element.
      doCheck = true;
    }
    boolean result = remove((Object) get(index));
    if (result && doCheck) {
      checkConditionResultSetSorting(null, true);
    }

    // Returns the element that preceded the removed one, or null when index 0 was removed.
    if (index > 0) {
      return get(index - 1);
    }
    return null;
  }

  /** {@inheritDoc} */
  @Override
  public boolean remove(final Object element) {
    // An element not in this list throws rather than returning false.
    if (!contains(element)) {
      throw new UnsupportedOperationException();
    }
    if (((IQvCharacteristic) element).isClone()) {
      removeNoCheck((QvCharacteristic) element);
      return true;
    }
    // A non-clone cannot leave the free axis; returns false.
    if (qvAxis.getAxisName() == Axis.FREE) {
      return false;
    }
    boolean doCheck = false;
    QvCharacteristic qvCharacteristic = (QvCharacteristic) element;
    if (contains(qvCharacteristic)) {
      if (indexOf(qvCharacteristic) == size() - 1) { // Last element.
        doCheck = true;
      }
    }
    // Removing means moving to the end of the free axis. That add takes the element out of this
    // list.
    boolean result =
        qvAxis.getQueryView().getFreeAxis().getCharacteristics().add((IQvCharacteristic) element);
    if (result && doCheck) {
      checkConditionResultSetSorting(null, true);
    }

    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void clear() {
    // Clearing the free axis does nothing.
    if (qvAxis.getAxisName() == Axis.FREE) {
      return;
    }
    QvAxisCharacteristics freeAxisCharacteristics =
        qvAxis.getQueryView().getFreeAxis().getCharacteristics();
    // Iterates over a snapshot, because each move or removal changes this list.
    Object[] oArray = toArray();
    for (Object element : oArray) {
      IQvCharacteristic characteristic = (IQvCharacteristic) element;
      if (characteristic.isClone()) {
        removeNoCheck((QvCharacteristic) characteristic);
      } else {
        freeAxisCharacteristics.add(characteristic);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public void destroy() {
    super.destroy();
    // After destroy the list references are null and further use fails.
    availableCharacteristics = null;
    providerQvCharacteristics = null;
  }

  /** If an object is cloned, it can be removed without leading to trouble. */
  private boolean removeNoCheck(final QvCharacteristic qvCharacteristic) {
    // Detaches from both lists without moving to the free axis and without any condition check.
    providerQvCharacteristics.remove(qvCharacteristic.getProviderQvCharacteristic());

    return super.remove(qvCharacteristic);
  }

  private void checkConditionResultSetSorting(
      final QvCharacteristic qvCharacteristic, final boolean forceCheck) {
    // Runs only for a non-free axis. Without a characteristic it checks when forced; otherwise the
    // characteristic must still be in the provider list, and it checks when forced or when the
    // characteristic is last.
    if ((qvAxis.getAxisName() != Axis.FREE) && (qvCharacteristic == null) && forceCheck) {
      qvAxis.getQueryView().getConditions().checkResultSetSorting();
    }
    if ((qvAxis.getAxisName() != Axis.FREE)
        && (qvCharacteristic != null)
        && providerQvCharacteristics.contains(qvCharacteristic.getProviderQvCharacteristic())) {
      int index = providerQvCharacteristics.indexOf(qvCharacteristic.getProviderQvCharacteristic());
      if (forceCheck || index == providerQvCharacteristics.size() - 1) {
        QvConditionList conditionsList = qvAxis.getQueryView().getConditions();
        conditionsList.checkResultSetSorting();
      }
    }
  }

  /** Returns the characteristics that may be placed on this axis. */
  public IUnmodifiableList<IQvCharacteristic> getSupportedObjects() {
    return availableCharacteristics;
  }

  /**
   * {@inheritDoc}
   *
   * <p>This method is overwritten, so that the string access to the structure now also works in the
   * query view.
   */
  @Override
  public QvCharacteristic get(final String name) {
    QvCharacteristic characteristic = (QvCharacteristic) super.get(name);
    if (characteristic != null) {
      return characteristic;
    }
    // Structure names resolve only when no characteristic with that name exists. STRUCTURE_1 maps
    // to structure 0 and STRUCTURE_2 to structure 1.
    if (STRUCTURE_NAME_1.equals(name)) {
      return qvAxis.queryView.getStructure(0);
    }
    if (STRUCTURE_NAME_2.equals(name)) {
      return qvAxis.queryView.getStructure(1);
    }
    return null;
  }
}
