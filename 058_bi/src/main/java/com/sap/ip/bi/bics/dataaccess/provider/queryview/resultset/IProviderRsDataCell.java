/*
 * Declares one data cell: a value exception, a value type, and one getter per value kind (double,
 * long, Date, time span, String, boolean), plus a currency or unit string.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

import java.util.Date;

public abstract interface IProviderRsDataCell
{
  public abstract ResultSet.ValueException getValueException();
  
  public abstract ValueType getValueType();
  
  public abstract double getValue();
  
  public abstract long getInt();
  
  public abstract Date getDate();
  
  public abstract long getTimeSpan();
  
  public abstract String getString();
  
  public abstract boolean getBoolean();
  
  public abstract String getCurrencyUnitString();
}
