/*
 * Holds the exceptions of one query view and evaluates them against a result set. Every add or set
 * requires the exception to belong to the same query view. An exception that is not changeable is
 * never dropped through remove; it is deactivated instead. Because clear and remove(int) both
 * route through remove(Object), this rule holds for every removal path. The DOM callbacks create,
 * remove or deactivate entries as the saved state lists them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;

public class QvExceptionList extends ModifiableList<QvException> implements IStateDomListExtension {
  private final IQueryViewInternal queryView;

  public QvExceptionList(final IQueryViewInternal queryView) {
    this.setup(queryView.getSessionAnchor(), 0);
    this.queryView = queryView;
  }

  /**
   * Evaluates only the active exceptions whose evaluation phase matches afterCalculations, inside
   * a profiling event. Returns true if any of them reported a change.
   */
  public boolean checkResultSet(final IResultSetBaseInt resultSet, final boolean afterCalculations) {
    IStatisticManagerBase statisticManager = this.queryView.getApplication().getStatisticManagerBase();
    IStatisticEvent statEvent = statisticManager.startProfilingEvent("Exception calculation");

    Iterator<QvException> it = this.unmodifiableIterator();

    boolean changed = false;

    while (it.hasNext()) {
      final QvException exception = it.next();
      if (exception.isEvaluatedAfterCalculations() == afterCalculations) {
        if (exception.isActive() == true) {
          // The |= operator keeps evaluating the remaining exceptions after one reports a change;
          // a short-circuit || would skip them.
          changed |= exception.checkResultSet(resultSet);
        }
      }
    }
    statisticManager.endEvent(statEvent);
    return changed;
  }

  @Override
  public void add(final int index, final QvException element) {
    if (element.getQueryView() != this.queryView) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    super.add(index, element);
  }

  @Override
  public boolean add(final QvException o) {
    if (o.getQueryView() != this.queryView) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    return super.add(o);
  }

  @Override
  public QvException set(final int index, final QvException element) {
    if (element.getQueryView() != this.queryView) {
      throw new BicsBaseRuntimeException("InvalidExceptionComponent");
    }
    // An occupied slot holding a non-changeable exception cannot be replaced. A null slot can be.
    final QvException exception = this.get(index);
    if ((exception != null) && (exception.isChangeable() == false)) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return super.set(index, element);
  }

  @Override
  public void clear() {
    // Walks from the last index down, so removals do not shift the indexes still to visit.
    // Non-changeable exceptions stay in the list, deactivated.
    for (int i = this.size() - 1; i >= 0; i--) {
      this.remove(i);
    }
  }

  @Override
  public QvException remove(final int index) {
    // An in-range index is routed through remove(Object) so the changeable rule applies. In that
    // case the element is returned even when it was only deactivated.
    if ((index >= 0) && (index < this.size())) {
      QvException o = this.get(index);
      this.remove(o);
      return o;
    }
    return super.remove(index);
  }

  @Override
  public boolean remove(final Object o) {
    if (o instanceof IQvException) {
      IQvException exception = (IQvException) o;
      // Returns false and keeps the entry in place.
      if (exception.isChangeable() == false) {
        exception.setActive(false);
        return false;
      }
      return super.remove(o);
    }
    return super.remove(o);
  }

  @Override
  public void createInstance(final String name, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    QvException exception = new QvException(this.queryView, name);
    parser.parseQvException(exception, domReader, defaultState);
    this.add(exception);
  }

  @Override
  public void objectNotListedInDom(final Object object, final boolean defaultState) {
    QvException exception = (QvException) object;
    if (exception.isChangeable() == false) {
      // While applying the default state, even a non-changeable exception is removed. Otherwise it
      // is only deactivated.
      if (defaultState == true) {
        this.remove(object);
      } else {
        exception.setActive(false);
      }
    } else {
      this.remove(object);
    }
  }

  @Override
  public boolean setStateFromDom(final int index, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    return parser.parseQvException((IQvException) this.get(index), domReader, defaultState);
  }

  @Override
  public boolean setStateFromDom(final String name, final IStateDomParser parser, final IDomReader domReader, final boolean defaultState) {
    return parser.parseQvException((IQvException) this.get(name), domReader, defaultState);
  }

}
