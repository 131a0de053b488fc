/*
 * Holds the characteristic contexts of one exception and checks them in stages against the query
 * view. The add and set methods reject any context whose owning exception differs from this
 * list's. When the exception's default context operator is RESULT, checkSelectionSpace first
 * builds a default context for every selectable non-structure characteristic that has no explicit
 * context, and then checks them. checkSelectionState and checkListGeometry check these default
 * contexts as well. checkListGeometry also fills the per-axis lookup arrays that checkTuple reads.
 * The remaining methods are callbacks that rebuild the list from a saved DOM state.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;

public class QvCharacteristicContextList extends UniqueModifiableList implements IStateDomListExtension {
  private final QvException exception;
  /**
   * Default contexts built by checkSelectionSpace. Only the first defaultCharacteristicContextSize
   * slots are filled, because structures take no slot while the array is still sized to count
   * them.
   */
  private QvCharacteristicContext[] defaultCharacteristicContext;
  private int defaultCharacteristicContextSize = 0;

  // members for quick access in case of a member check

  private QvCharacteristicContext[] rowsTupleContext;
  /**
   * Number of filled slots in rowsTupleContext. When it is zero, checkTuple accepts every rows
   * tuple without looking at the array. activeColumnsTuple does the same for columns.
   */
  private int activeRowsTuple;
  private QvCharacteristicContext[] columnsTupleContext;
  private int activeColumnsTuple;

  public QvCharacteristicContextList(final QvException exception) {
    setup(exception.getSessionAnchor(), 0);
    this.exception = exception;
  }

  public QvCharacteristicContextList(final QvException exception, final int initialCapacity) {
    setup(exception.getSessionAnchor(), initialCapacity);
    this.exception = exception;
  }

  /**
   * Checks the explicit contexts first, then the defaults built here, and returns false at the
   * first failure. The default contexts are rebuilt on every call.
   */
  boolean checkSelectionSpace() {
    Iterator it = this.iterator();
    while (it.hasNext()) {
      final QvCharacteristicContext context = (QvCharacteristicContext) it.next();
      if (context.checkSelectionSpace() == false) {
        return false;
      }
    }

    if (this.exception.getDefaultCharacteristicContextOperator() == CharacteristicContextOperator.RESULT) {
      // selectable characteristics without an explicit context get a default context
      final IUnmodifiableList<? extends IQvCharacteristic> characteristics =
          this.exception.getQueryView().getSelectableCharacteristicsExt();
      // found[i] marks selectable characteristic i as having an explicit context, and others
      // counts those without one. For example, with 5 selectable characteristics and 2 explicit
      // contexts, others ends at 3.
      boolean[] found = new boolean[characteristics.size()];
      int others = characteristics.size();
      it = this.iterator();
      while (it.hasNext()) {
        final QvCharacteristicContext context = (QvCharacteristicContext) it.next();
        // A context whose characteristic is not selectable gets index -1, so it does not lower
        // others.
        int index = characteristics.indexOf(context.getCharacteristic());
        if (index >= 0) {
          found[index] = true;
          others--;
        }
      }
      this.defaultCharacteristicContext = new QvCharacteristicContext[others];
      this.defaultCharacteristicContextSize = 0;
      for (int i = 0, size = characteristics.size(); i < size; i++) {
        if (found[i] == false) {
          final IQvCharacteristicInternal characteristic = (IQvCharacteristicInternal) characteristics.get(i);
          // Structures get no default context. In the example above, if one of the 3 uncovered
          // characteristics is a structure, defaultCharacteristicContextSize ends at 2 and the
          // third slot stays null.
          if ((characteristic instanceof IQvStructure) == false) {
            this.defaultCharacteristicContext[this.defaultCharacteristicContextSize] = new QvCharacteristicContext(this.exception,
              characteristic, true);
            this.defaultCharacteristicContext[this.defaultCharacteristicContextSize].setOperator(this.exception.getDefaultCharacteristicContextOperator());
            this.defaultCharacteristicContextSize++;
          }
        }
      }
      for (int i = 0; i < this.defaultCharacteristicContextSize; i++) {
        if (this.defaultCharacteristicContext[i].checkSelectionSpace() == false) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Checks the explicit contexts, then the default contexts left by the most recent
   * checkSelectionSpace, and stops at the first failure.
   */
  boolean checkSelectionState() {
    final Iterator it = this.iterator();
    while (it.hasNext()) {
      final QvCharacteristicContext characteristicContext = (QvCharacteristicContext) it.next();
      if (characteristicContext.checkSelectionState() == false) {
        return false;
      }
    }

    for (int i = 0; i < this.defaultCharacteristicContextSize; i++) {
      if (this.defaultCharacteristicContext[i].checkSelectionState() == false) {
        return false;
      }
    }

    return true;
  }

  /**
   * After the geometry checks, rebuilds the rows and columns lookup arrays from scratch, so
   * entries from an earlier call are dropped. Once the checks pass it returns true; an exception
   * is thrown if a context that needs a member check sits on neither the rows nor the columns
   * axis.
   */
  boolean checkListGeometry() {
    Iterator it = this.iterator();
    while (it.hasNext()) {
      final QvCharacteristicContext context = (QvCharacteristicContext) it.next();
      if (context.checkListGeometry() == false) {
        return false;
      }
    }

    if (this.exception.getDefaultCharacteristicContextOperator() == CharacteristicContextOperator.RESULT) {
      for (int i = 0, others = this.defaultCharacteristicContextSize; i < others; i++) {
        if (this.defaultCharacteristicContext[i].checkListGeometry() == false) {
          return false;
        }
      }
    }

    // Each array has one slot per characteristic on its axis, and characteristic.getIndex() picks
    // the slot. A slot that stays null means that position needs no member check.
    this.rowsTupleContext = new QvCharacteristicContext[this.exception.getQueryView().getRowsAxis().getCharacteristics().size()];
    this.columnsTupleContext =
      new QvCharacteristicContext[this.exception.getQueryView().getColumnsAxis().getCharacteristics().size()];

    this.activeColumnsTuple = 0;
    this.activeRowsTuple = 0;

    it = this.iterator();
    while (it.hasNext()) {
      final QvCharacteristicContext characteristicContext = (QvCharacteristicContext) it.next();
      // Only contexts that report a needed member check take a slot, and each one raises the
      // counter for its axis.
      if (characteristicContext.memberCheckNecessary() == true) {
        final IQvCharacteristic characteristic = characteristicContext.getCharacteristic();
        if (characteristic.getAxis().getAxisName() == Axis.ROWS) {
          this.rowsTupleContext[characteristic.getIndex()] = characteristicContext;
          this.activeRowsTuple++;
        } else if (characteristic.getAxis().getAxisName() == Axis.COLUMNS) {
          this.columnsTupleContext[characteristic.getIndex()] = characteristicContext;
          this.activeColumnsTuple++;
        } else {
          throw new BicsBaseRuntimeException("InvalidExceptionCheck", new Object[] { "MemberCheck for " +
            characteristic.getName()
          });
        }

      }
    }

    if (this.exception.getDefaultCharacteristicContextOperator() == CharacteristicContextOperator.RESULT) {
      for (int i = 0, others = this.defaultCharacteristicContextSize; i < others; i++) {
        if (this.defaultCharacteristicContext[i].memberCheckNecessary() == true) {
          IQvCharacteristic characteristic = this.defaultCharacteristicContext[i].getCharacteristic();
          if (characteristic.getAxis().getAxisName() == Axis.ROWS) {
            this.rowsTupleContext[characteristic.getIndex()] = this.defaultCharacteristicContext[i];
            this.activeRowsTuple++;
          } else if (characteristic.getAxis().getAxisName() == Axis.COLUMNS) {
            this.columnsTupleContext[characteristic.getIndex()] = this.defaultCharacteristicContext[i];
            this.activeColumnsTuple++;
          } else {
            throw new BicsBaseRuntimeException("InvalidExceptionCheck", new Object[] { "MemberCheck for " +
              characteristic.getName()
            });
          }

        }
      }
    }

    return true;
  }

  /**
   * Picks the lookup array by the tuple's axis, treating any non-rows axis as columns, then checks
   * each element against the context at the same position. For example, if the rows axis has 3
   * characteristics and only index 1 has a context, only element 1 is checked. The arrays are the
   * ones filled by the last checkListGeometry.
   */
  boolean checkTuple(final IRsAxisTuple tuple) {
    QvCharacteristicContext[] context;
    if (tuple.getAxis().getAxis().getAxisName() == Axis.ROWS) {
      if (this.activeRowsTuple == 0) {
        return true;
      }
      context = this.rowsTupleContext;
    } else {
      if (this.activeColumnsTuple == 0) {
        return true;
      }
      context = this.columnsTupleContext;
    }

    // Each element index is used directly as an array index, so the tuple must not have more
    // elements than its axis had characteristics when the arrays were built.
    for (int i = 0, size = tuple.size(); i < size; i++) {
      if (context[i] != null) {
        if (context[i].checkMember(tuple.getElement(i)) == false) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * The cast means any element that is not a QvCharacteristicContext fails with a
   * ClassCastException before the ownership check runs.
   */
  @Override
  public void add(final int index, final Object element) {
    if (((QvCharacteristicContext) element).getException() != this.exception) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    super.add(index, element);
  }

  @Override
  public boolean add(final Object o) {
    if (((QvCharacteristicContext) o).getException() != this.exception) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    return super.add(o);
  }

  @Override
  public Object set(final int index, final Object element) {
    if (((QvCharacteristicContext) element).getException() != this.exception) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    return super.set(index, element);
  }

  /**
   * A name that does not resolve to a characteristic of the query view is skipped. Otherwise a new
   * context is created through the owning exception, filled from the DOM and then added, which
   * passes the ownership check in add.
   */
  @Override
  public void createInstance(final String name, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    IQvCharacteristic characteristic = this.exception.getQueryView().getCharacteristic(name);
    if (characteristic == null) {
      return;
    }
    QvCharacteristicContext context = (QvCharacteristicContext) this.exception.createCharacteristicContext(characteristic);
    parser.parseQvCharacteristicContext(context, domReader, defaultState);
    this.add(context);
  }

  @Override
  public void objectNotListedInDom(final Object object, final boolean defaultState) {
    this.remove(object);
  }

  @Override
  public boolean setStateFromDom(final int index, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    return parser.parseQvCharacteristicContext((QvCharacteristicContext) this.get(index), domReader, defaultState);
  }

  @Override
  public boolean setStateFromDom(final String name, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    return parser.parseQvCharacteristicContext((QvCharacteristicContext) this.get(name), domReader, defaultState);
  }

  /**
   * Returns true for an empty list. Only explicit contexts are checked here; the default contexts
   * are not.
   */
  boolean isWindowingCompatible() {
    for (Object object : this) {
      if (((QvCharacteristicContext) object).isWindowingCompatible() == false) {
        return false;
      }
    }

    return true;
  }
}
