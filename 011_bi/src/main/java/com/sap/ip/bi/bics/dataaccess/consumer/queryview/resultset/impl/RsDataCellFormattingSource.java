/*
 * Implements the data-cell formatting source interface with no data behind it. Every value,
 * currency, date, scaling and data-entry getter throws UnsupportedOperationException, so code must
 * not read a cell's formatting through an instance of this class. Only resetValueCheck returns
 * normally, as a no-op.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormattingSource;

import java.util.Date;
import java.util.List;

public class RsDataCellFormattingSource implements IRsDataCellFormattingSource
 {
  /**
   * Throws like the other getters, so no base value string can be obtained from this class.
   */
  @Override
  public String getBaseValueString()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public IRsCurrencyUnit getCurrencyUnit()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public Date getDate()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getDecimalPlaces()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getTimeSpan()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public double getValue()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public ResultSet.ValueException getValueException()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getValueString()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public ValueType getValueType()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<IMessage> getInvalidValueMessages()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Even the boolean state queries throw instead of returning false, so a caller cannot probe this
   * class for invalid or new values.
   */
  @Override
  public boolean hasInvalidValue()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean hasNewValue()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isDataEntryEnabled()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean getHasVirtualEntry()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getScalingFactor()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Unlike every other method here, this one does not throw, so code that resets value checks on
   * any formatting source can call it without failing.
   */
  @Override
  public void resetValueCheck()
  {
  }

  /**
   * Also throws, so no rounded value can be derived here, even though getValue and
   * getDecimalPlaces are declared.
   */
  @Override
  public double getRoundedValue()
  {
    throw new UnsupportedOperationException();
  }

}
