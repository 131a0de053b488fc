/*
 * Implements a fixed data cell that reports the NULL value exception. It is typed DOUBLE, returns
 * zero, false or null like the no-authority cell, and differs from that cell only in its
 * exception.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Date;

public class ProviderRsNullDataCell
  implements IProviderRsDataCell
{
  /**
   * A real zero and this cell both give 0.0, so only getValueException tells them apart.
   */
  public double getValue()
  {
    return 0.0D;
  }
  
  public Date getDate()
  {
    return null;
  }
  
  public long getTimeSpan()
  {
    return 0L;
  }
  
  public ValueType getValueType()
  {
    return ValueType.DOUBLE;
  }
  
  public ResultSet.ValueException getValueException()
  {
    return ResultSet.ValueException.NULL;
  }
  
  public long getInt()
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
