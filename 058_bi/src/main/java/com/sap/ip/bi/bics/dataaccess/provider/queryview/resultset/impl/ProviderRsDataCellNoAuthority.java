/*
 * Implements a fixed data cell that reports the NO_AUTHORITY value exception and carries no value.
 * It is typed DOUBLE and returns zero for every numeric getter, false for the boolean, and null
 * for date, string and currency text. It holds no fields, so one instance can serve any number of
 * cells.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Date;

public class ProviderRsDataCellNoAuthority
  implements IProviderRsDataCell
{
  public ResultSet.ValueException getValueException()
  {
    return ResultSet.ValueException.NO_AUTHORITY;
  }
  
  public ValueType getValueType()
  {
    return ValueType.DOUBLE;
  }
  
  public double getValue()
  {
    return 0.0D;
  }
  
  public long getInt()
  {
    return 0L;
  }
  
  public Date getDate()
  {
    // Date, string and currency getters return null, so callers reading them need a null check.
    return null;
  }
  
  public long getTimeSpan()
  {
    return 0L;
  }
  
  public String getString()
  {
    return null;
  }
  
  public String getCurrencyUnitString()
  {
    return null;
  }
  
  public boolean getBoolean()
  {
    return false;
  }
}
