/*
 * Shared state and behavior of result set data cells: the delivered value, the row tuple, and one
 * multiplexed reference. That reference is the column tuple, the result set, or a rare content
 * object holding both plus planning data. Reads use getRareContent, which may return null; writes
 * use initRareContent, which replaces the reference with rare content on first need. An entered
 * planning value shadows the delivered value in the typed getters. Each setter call that records a
 * value notifies the result set's data cell collection. Subclasses supply the kid.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellVirtualEntrySupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLock;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLockMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ProviderRsDataCellBase
    implements IProviderRsDataCell, IProviderRsDataCellCurrencyUnitSupport, IProviderRsDataCellDataEntrySupport, IDestructible, IProviderRsDataCellVirtualEntrySupport {

  private IProviderRsAxisTuple rowTuple;
  /**
   * Read only through getResultSet, getColumnsTuple and getRareContent, which branch on its
   * runtime type.
   */
  private Object multiplexedContent; // Either the column tuple, the result set or the rare content

  private double value;

  /**
   * When there is no column tuple, the result set itself is stored so that getResultSet still
   * works. Rare content is built only for entry-enabled or virtual-entry cells, and it copies the
   * result set and column tuple from whatever was stored.
   */
  void setup(ProviderResultSet resultSet, double value, IProviderRsAxisTuple columnTuple, IProviderRsAxisTuple rowTuple, boolean entryEnabled, boolean hasVirtualEntry) {
    this.value = value;
    if (columnTuple != null) {
      this.multiplexedContent = columnTuple;
    } else {
      this.multiplexedContent = resultSet;
    }
    this.rowTuple = rowTuple;

    if (entryEnabled || hasVirtualEntry) {
      ProviderRsDataCellRareContent rareContent = this.initRareContent();
      rareContent.setIsEntryEnabled(entryEnabled);
      rareContent.setHasVirtualEntry(hasVirtualEntry);
    }
  }

  @Override
  public void destroy() {
    value = 0;
    rowTuple = null;
    multiplexedContent = null;
  }

  abstract int getKid();

  /**
   * Looks the cell up in the query view by this cell's kid.
   */
  ProviderQvDataCell getQvDataCell() {
    int kid = getKid();
    return getQueryView().getDataCellByKid(kid);
  }

  protected ProviderQueryView getQueryView() {
    return getResultSet().getQueryView();
  }

  // $JL-PERF$
  protected ProviderResultSet getResultSet() {
    if (multiplexedContent instanceof ProviderRsAxisTupleBase) {
      return ((ProviderRsAxisTupleBase) multiplexedContent).getResultSet();
    } else if (multiplexedContent instanceof ProviderResultSet) {
      return (ProviderResultSet) multiplexedContent;
    } else {
      return getRareContent().getResultSet();
    }
  }

  // $JL-PERF$
  protected ProviderRsDataCellRareContent getRareContent() {
    if (multiplexedContent instanceof ProviderRsDataCellRareContent) {
      return (ProviderRsDataCellRareContent) multiplexedContent;
    } else {
      return null;
    }
  }

  // $JL-PERF$
  private ProviderRsDataCellRareContent initRareContent() {
    if (multiplexedContent instanceof ProviderRsDataCellRareContent) {
      return (ProviderRsDataCellRareContent) multiplexedContent;
    } else {
      ProviderRsDataCellRareContent content = new ProviderRsDataCellRareContent();
      content.setResultSet(getResultSet());
      content.setColumnTuple(getColumnsTuple());
      multiplexedContent = content;
      return content;
    }
  }

  protected ProviderRsDataCells getProviderDataCells() {
    return getResultSet().getProviderDataCells();
  }

  public IProviderRsAxisTuple getRowsTuple() {
    return rowTuple;
  }

  // $JL-PERF$
  public ProviderRsAxisTupleBase getColumnsTuple() {
    if (multiplexedContent instanceof ProviderRsAxisTupleBase) {
      return (ProviderRsAxisTupleBase) multiplexedContent;
    } else if (multiplexedContent instanceof ProviderRsDataCellRareContent) {
      return ((ProviderRsDataCellRareContent) multiplexedContent).getColumnTuple();
    } else {
      return null;
    }
  }

  /**
   * Non-numeric cells always give 0.0. Numeric cells prefer an entered planning value: delivered
   * 10.0 with a planned 12.5 returns 12.5 until revertValue.
   */
  @Override
  public double getValue() {
    if (getValueType().isNumber()) {
      ProviderRsDataCellRareContent rareContent = getRareContent();
      if (rareContent != null && rareContent.hasNewValue()) {
        return rareContent.getPlanningValue();
      } else {
        return getOriginalValue();
      }
    } else {
      return 0.0;
    }
  }

  // Value as delivered, ignoring any newly entered planning value.
  public double getOriginalValue() {
    return value;
  }

  /**
   * Clears earlier invalid-value messages, records the value and notifies the collection. Unlike
   * the date and timespan setters, it does so even when the same value is set again.
   */
  @Override
  public void setValue(double newValue) {
    if (!isDataEntryEnabled() || !getValueType().isNumber()) {
      throw new UnsupportedOperationException();
    } else {
      ProviderRsDataCellRareContent rareContent = initRareContent();
      rareContent.clearInvalidMessage();
      rareContent.setHasNewValue(true);
      rareContent.setPlanningValue(newValue);
      getProviderDataCells().notifyNewValue(this);
    }
  }

  @Override
  public Date getDate() {
    if (getValueType() == ValueType.CALENDAR_DAY) {
      ProviderRsDataCellRareContent rareContent = getRareContent();
      if (rareContent != null && rareContent.hasNewValue()) {
        return rareContent.getPlanningDateValue();
      } else {
        return getOriginalDate();
      }
    } else {
      return null;
    }
  }

  /**
   * The delivered double is truncated to int before RsbolConverter turns it into a date.
   */
  public Date getOriginalDate() {
    if (getValueType() == ValueType.CALENDAR_DAY) {
      return RsbolConverter.intToDate((int) value);
    } else {
      return null;
    }
  }

  @Override
  public void setValue(Date newValue) {
    if (!isDataEntryEnabled() || getValueType() != ValueType.CALENDAR_DAY) {
      throw new UnsupportedOperationException();
    } else {
      ProviderRsDataCellRareContent rareContent = initRareContent();
      // Dates are compared by reference, so an equal but distinct Date object still counts as a
      // change and triggers notification.
      if (!rareContent.hasNewValue() || rareContent.getPlanningDateValue() != newValue) {
        rareContent.clearInvalidMessage();
        rareContent.setHasNewValue(true);
        rareContent.setPlanningDateValue(newValue);
        getProviderDataCells().notifyNewValue(this);
      }
    }
  }

  @Override
  public long getTimeSpan() {
    if (getValueType() == ValueType.TIMESPAN) {
      ProviderRsDataCellRareContent rareContent = getRareContent();
      if (rareContent != null && rareContent.hasNewValue()) {
        return rareContent.getPlanningTimeSpan();
      } else {
        return getOriginalTimeSpan();
      }
    } else {
      return 0L;
    }
  }

  /**
   * The cast applies before the multiplication, so a delivered 2.7 becomes 2 and then 2000.
   */
  public long getOriginalTimeSpan() {
    if (getValueType() == ValueType.TIMESPAN) {
      return (long) value * 1000;
    } else {
      return 0L;
    }
  }

  @Override
  public void setValue(long newValue) {
    if (!isDataEntryEnabled() || getValueType() != ValueType.TIMESPAN) {
      throw new UnsupportedOperationException();
    } else {
      ProviderRsDataCellRareContent rareContent = initRareContent();
      // Setting the same timespan again changes nothing and sends no notification.
      if (!rareContent.hasNewValue() || rareContent.getPlanningTimeSpan() != newValue) {
        rareContent.clearInvalidMessage();
        rareContent.setHasNewValue(true);
        rareContent.setPlanningTimeSpan(newValue);
        getProviderDataCells().notifyNewValue(this);
      }
    }
  }

  /**
   * The collection is told to revert even when this cell has no rare content.
   */
  @Override
  public void revertValue() {
    ProviderRsDataCellRareContent rareContent = getRareContent();
    if (rareContent != null) {
      rareContent.revertPlanningValue();
      rareContent.clearInvalidMessage();
    }
    getProviderDataCells().revertValue(this);
  }

  @Override
  public boolean hasNewValue() {
    ProviderRsDataCellRareContent rareContent = getRareContent();
    return rareContent != null && rareContent.hasNewValue();
  }

  /**
   * Throws for cells without data entry, so callers check isDataEntryEnabled first.
   */
  @Override
  public boolean hasInvalidValue() {
    if (!isDataEntryEnabled()) {
      throw new UnsupportedOperationException();
    }
    ProviderRsDataCellRareContent rareContent = getRareContent();
    return (rareContent != null && rareContent.hasInvalidMessages());
  }

  void resetInvalidValueMessages() {
    getInvalidValueMessages().clear();
  }

  void addInvalidValueMessage(IMessage message) {
    getInvalidValueMessages().add(message);
  }

  /**
   * Creates the list on demand and returns the live list, which resetInvalidValueMessages and
   * addInvalidValueMessage change in place.
   */
  @Override
  public List getInvalidValueMessages() {
    if (!isDataEntryEnabled()) {
      throw new UnsupportedOperationException();
    }
    ProviderRsDataCellRareContent rareContent = initRareContent();
    if (rareContent.getInvalidMessages() == null) {
      rareContent.setInvalidMessages(new ArrayList<Object>(3));
    }
    return rareContent.getInvalidMessages();
  }

  @Override
  public boolean supportsValueLocking() {
    return isDataEntryEnabled();
  }

  public void detachLock() {
    ProviderRsDataCellRareContent rareContent = this.initRareContent();
    rareContent.detachLock();
  }

  /**
   * The first call fetches the lock from the query view's lock map and marks the lookup as done,
   * so isValueLocked will not search again. Later calls reuse the stored lock.
   */
  @Override
  public void setValueLock(boolean keepValueDuringEntry) {
    if (!supportsValueLocking()) {
      throw new UnsupportedOperationException();
    } else {
      ProviderRsDataCellRareContent rareContent = this.initRareContent();
      ProviderQvDataCellLock lock = rareContent.getLock();
      if (lock == null) {
        ProviderQvDataCellLockMap lockMap = getQueryView().getDataCellLockMap();
        lock = lockMap.getByDataCell(this);
        rareContent.setLock(lock);
        rareContent.setIsPlanningLockChecked(true);
      }
      lock.setValueLock(keepValueDuringEntry);
    }
  }

  /**
   * Cells without rare content report unlocked without any lookup. Otherwise the lock map is
   * searched once per cell, and the result is cached with the checked flag even when no lock is
   * found.
   */
  public boolean isValueLocked() {
    ProviderRsDataCellRareContent rareContent = this.getRareContent();
    if (rareContent == null) {
      return false;
    } else {
      ProviderQvDataCellLock lock = rareContent.getLock();
      if (rareContent.isLockChecked() == false) {
        ProviderQvDataCellLockMap lockMap = getQueryView().getDataCellLockMap();
        if (lockMap.containsDataCellLock(this)) {
          lock = lockMap.getByDataCell(this);
        }
        rareContent.setIsPlanningLockChecked(true);
        rareContent.setLock(lock);
      }
      return lock != null && lock.isValueLocked();
    }
  }

  @Override
  public boolean isDataEntryEnabled() {
    ProviderRsDataCellRareContent rareContent = this.getRareContent();
    return rareContent != null && rareContent.isEntryEnabled();
  }

  /**
   * Sets the message list to null, whereas resetInvalidValueMessages only empties it.
   * getInvalidValueMessages builds a fresh list on its next call.
   */
  @Override
  public void resetValueCheck() {
    ProviderRsDataCellRareContent rareContent = this.initRareContent();
    if (rareContent != null) {
      rareContent.setInvalidMessages(null);
    }
  }

  @Override
  public boolean getHasVirtualEntry() {
    ProviderRsDataCellRareContent rareContent = this.getRareContent();
    return rareContent != null && rareContent.hasVirtualEntry();
  }

  /**
   * Prints the value exception followed by getValue, so an entered planning value is shown in
   * place of the delivered one.
   */
  @Override
  public String toString() {
    return getValueException().toString() + ": " + getValue();
  }
}
