/*
 * Holds a data cell's less common state in one object: a planning value with its date and time
 * span, a new-value flag, entry and lock status, invalid-input messages, a virtual-entry flag, and
 * references to a result set and a column tuple. Most members are plain getters and setters.
 * revertPlanningValue, detachLock, the message helpers and destroy each reset a group of fields.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCellLock;

import java.util.Date;
import java.util.List;

public class ProviderRsDataCellRareContent
  implements
    IDestructible
{
  private ProviderResultSet m_resultSet;
  private Date m_planningDate;
  private long m_planningTimeSpan;
  private double m_planningValue;
  private List<Object> m_planningInvalidMessages;
  /**
   * Cleared by revertPlanningValue together with the value fields.
   */
  private boolean m_planningHasNewValue;
  private ProviderQvDataCellLock m_planningLock;
  /**
   * Tracks whether the lock was checked; detachLock resets it together with the lock.
   */
  private boolean m_planningLockChecked;
  private boolean m_planningEnabled;
  private boolean m_hasVirtualEntry;
  private ProviderRsAxisTupleBase m_columnTuple;

  public void destroy()
  {
    m_resultSet = null;
    m_columnTuple = null;
    m_planningDate = null;
    m_planningTimeSpan = 0L;
    m_planningValue = 0.0D;
    m_planningHasNewValue = false;
    m_planningInvalidMessages = null;
    m_planningLock = null;
    m_planningLockChecked = false;
    m_planningEnabled = false;
    m_hasVirtualEntry = false;
  }

  boolean hasNewValue()
  {
    return m_planningHasNewValue;
  }

  void setHasNewValue(boolean newValue)
  {
    m_planningHasNewValue = newValue;
  }

  /**
   * Resets only the value, date, time span and new-value flag. The lock, entry flag, messages and
   * virtual-entry flag are kept.
   */
  void revertPlanningValue()
  {
    m_planningDate = null;
    m_planningTimeSpan = 0L;
    m_planningValue = 0.0D;
    m_planningHasNewValue = false;
  }

  ProviderResultSet getResultSet()
  {
    return m_resultSet;
  }

  void setResultSet(ProviderResultSet resultSet)
  {
    m_resultSet = resultSet;
  }

  ProviderRsAxisTupleBase getColumnTuple()
  {
    return m_columnTuple;
  }

  void setColumnTuple(ProviderRsAxisTupleBase columnTuple)
  {
    m_columnTuple = columnTuple;
  }

  Date getPlanningDateValue()
  {
    return m_planningDate;
  }

  void setPlanningDateValue(Date value)
  {
    m_planningDate = value;
  }

  long getPlanningTimeSpan()
  {
    return m_planningTimeSpan;
  }

  void setPlanningTimeSpan(long value)
  {
    m_planningTimeSpan = value;
  }

  double getPlanningValue()
  {
    return m_planningValue;
  }

  void setPlanningValue(double value)
  {
    m_planningValue = value;
  }

  boolean isLockChecked()
  {
    return m_planningLockChecked;
  }

  void setIsPlanningLockChecked(boolean value)
  {
    m_planningLockChecked = value;
  }

  boolean isEntryEnabled()
  {
    return m_planningEnabled;
  }

  void setIsEntryEnabled(boolean value)
  {
    m_planningEnabled = value;
  }

  ProviderQvDataCellLock getLock()
  {
    return m_planningLock;
  }

  void setLock(ProviderQvDataCellLock lock)
  {
    m_planningLock = lock;
  }

  /**
   * Drops the lock and marks it unchecked, so isLockChecked returns false until
   * setIsPlanningLockChecked sets it again.
   */
  void detachLock()
  {
    m_planningLock = null;
    m_planningLockChecked = false;
  }

  List<Object> getInvalidMessages()
  {
    return m_planningInvalidMessages;
  }

  /**
   * Stores the given list itself; clearInvalidMessage later empties that same list in place.
   */
  void setInvalidMessages(List<Object> invalidMessage)
  {
    m_planningInvalidMessages = invalidMessage;
  }

  void clearInvalidMessage()
  {
    // A null list stays null; a non-null list is emptied but kept.
    if (m_planningInvalidMessages != null) {
      m_planningInvalidMessages.clear();
    }
  }

  boolean hasInvalidMessages()
  {
    // False for both a null list and an empty one.
    return (m_planningInvalidMessages != null)
        && (m_planningInvalidMessages.size() > 0);
  }

  boolean hasVirtualEntry()
  {
    return m_hasVirtualEntry;
  }

  void setHasVirtualEntry(boolean hasVirtualEntry)
  {
    m_hasVirtualEntry = hasVirtualEntry;
  }
}
