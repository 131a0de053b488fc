/*
 * Adds cell value editing to the shared data entry checks: original values and setters for double,
 * Date and time span, a revert, and optional locking with a capability check.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import java.util.Date;

public abstract interface IProviderRsDataCellDataEntrySupport
  extends IProviderRsDataEntrySupport
{
  public abstract double getOriginalValue();
  
  public abstract Date getOriginalDate();
  
  public abstract long getOriginalTimeSpan();
  
  public abstract void setValue(double value);
  
  public abstract void setValue(Date date);
  
  /**
   * The long overload takes the time span, so an int or long argument resolves here rather than to
   * the double setter, because long is the more specific widening.
   */
  public abstract void setValue(long timeSpan);
  
  public abstract void revertValue();
  
  public abstract boolean supportsValueLocking();
  
  public abstract void setValueLock(boolean locked);
  
  public abstract boolean isValueLocked();
}
