/*
 * Stands in for one data cell of a result set, identified by column and row, and looks the real
 * cell up again on every call. Each interface method calls getSource, which asks the stored result
 * set for getDataCell(column, row), and forwards the call and its arguments unchanged. The proxy
 * keeps no cell values of its own, so every read and write reaches whatever cell the result set
 * holds at that position at the moment of the call. It reports itself as its own perma object, so
 * callers can keep it in place of the cell.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Date;
import java.util.List;

/**
 * Keeps only the position of a cell, not the cell itself, so it stays tied to its coordinates when
 * the result set supplies a different cell object.
 */
public class RsDataCellPx implements IRsDataCell
{
  private final IResultSet m_resultSet;
  /**
   * Fixed for the life of the proxy; the proxy does not check whether they lie inside the result
   * set.
   */
  private final int m_row, m_column;

  /**
   * The arguments come column first, the order that getDataCell expects, although the fields are
   * declared row first.
   */
  public RsDataCellPx(IResultSet resultSet, int column, int row)
  {
    this.m_resultSet = resultSet;
    this.m_column = column;
    this.m_row = row;
  }
  /**
   * Looks the cell up again on every call and never caches it, so two calls on this proxy may
   * reach different cell objects if the result set returns another one.
   */
  private IRsDataCell getSource()
  {
    return m_resultSet.getDataCell(m_column, m_row);
  }
  @Override
  public IRsAxisTuple getAxisTuple(Axis axis)
  {
    // The axis is passed as given; the resolved cell supplies the tuple for that axis at this
    // cell's position.
    return getSource().getAxisTuple(axis);
  }
  @Override
  public int getBaseDecimalPlaces()
  {
    return getSource().getBaseDecimalPlaces();
  }
  @Override
  public int getBaseDefaultDecimalPlaces()
  {
    return getSource().getBaseDefaultDecimalPlaces();
  }
  @Override
  public String getBaseFormattedValue()
  {
    return getSource().getBaseFormattedValue();
  }
  @Override
  public double getBaseRoundedValue()
  {
    return getSource().getBaseRoundedValue();
  }
  @Override
  public IQvDataCell getDataCell()
  {
    return getSource().getDataCell();
  }
  @Override
  public int getDefaultDecimalPlaces()
  {
    return getSource().getDefaultDecimalPlaces();
  }
  @Override
  public int getDefaultScalingFactor()
  {
    return getSource().getDefaultScalingFactor();
  }
  @Override
  public String getFormattedCurrencyUnitScaling()
  {
    return getSource().getFormattedCurrencyUnitScaling();
  }
  @Override
  public String getFormattedValue()
  {
    return getSource().getFormattedValue();
  }
  @Override
  public String getInvalidValue()
  {
    return getSource().getInvalidValue();
  }
  @Override
  public int getNumericalPrecision()
  {
    return getSource().getNumericalPrecision();
  }
  @Override
  public Date getOriginalDate()
  {
    return getSource().getOriginalDate();
  }
  @Override
  public long getOriginalTimeSpan()
  {
    return getSource().getOriginalTimeSpan();
  }

  @Override
  public double getOriginalValue()
  {
    return getSource().getOriginalValue();
  }
  
  @Override
  public boolean hasAggregatedData()
  {
    return getSource().hasAggregatedData();
  }
  @Override
  public boolean hasListCalculationValue()
  {
    return getSource().hasListCalculationValue();
  }
  @Override
  public boolean isDetail()
  {
    return getSource().isDetail();
  }
  @Override
  public boolean isValueLocked()
  {
    return getSource().isValueLocked();
  }
  @Override
  public void resetValue()
  {
    // Writes, resets and locks go to the cell resolved at that moment, and the proxy records none
    // of them, so a later read shows the change only if the result set still returns it.
    getSource().resetValue();
    
  }
  @Override
  public void setValue(double newValue)
  {
    getSource().setValue(newValue);
    
  }
  @Override
  public void setValue(Date newValue)
  {
    getSource().setValue(newValue);
    
  }
  @Override
  public void setValue(long newValue)
  {
    getSource().setValue(newValue);
    
  }
  @Override
  public boolean setValue(String newValue)
  {
    // Unlike the other setValue overloads, this one returns the resolved cell's boolean result
    // unchanged.
    return getSource().setValue(newValue);
  }
  @Override
  public void setValueLock(boolean lock)
  {
    getSource().setValueLock(lock);
    
  }
  @Override
  public boolean supportsValueLocking()
  {
    return getSource().supportsValueLocking();
  }
  @Override
  public IQueryView getQueryView()
  {
    return getSource().getQueryView();
  }
  /**
   * Comes from the resolved cell, not from the m_resultSet field, so the proxy does not decide
   * which result set is reported.
   */
  @Override
  public IResultSet getResultSet()
  {
    return getSource().getResultSet();
  }
  @Override
  public IQueryView getSelector()
  {
    return getSource().getSelector();
  }
  @Override
  public IBIResourceList getDocuments()
  {
    return getSource().getDocuments();
  }
  @Override
  public boolean hasDocuments()
  {
    return getSource().hasDocuments();
  }
  @Override
  public int countAlerts()
  {
    // Alert counts and thresholds are read from the current cell on each call, so two consecutive
    // calls may describe different cell objects.
    return getSource().countAlerts();
  }
  @Override
  public List<IQvThreshold> getAlertThresholds()
  {
    return getSource().getAlertThresholds();
  }
  @Override
  public QvException.AlertLevel getMaxAlertLevel()
  {
    return getSource().getMaxAlertLevel();
  }
  @Override
  public IQvThreshold getMaxAlertThreshold()
  {
    return getSource().getMaxAlertThreshold();
  }
  @Override
  public List<IMessage> getInvalidValueMessages()
  {
    return getSource().getInvalidValueMessages();
  }
  @Override
  public boolean hasInvalidValue()
  {
    return getSource().hasInvalidValue();
  }
  @Override
  public boolean hasNewValue()
  {
    return getSource().hasNewValue();
  }
  @Override
  public boolean isDataEntryEnabled()
  {
    return getSource().isDataEntryEnabled();
  }
  @Override
  public void resetValueCheck()
  {
    getSource().resetValueCheck();
    
  }
  @Override
  public String getInputString()
  {
    return getSource().getInputString();
  }
  @Override
  public boolean hasInputString()
  {
    return getSource().hasInputString();
  }
  @Override
  public boolean setInputString(String string)
  {
    return getSource().setInputString(string);
  }
  @Override
  public boolean setInputString(String string, boolean isStrictEarlyCorrection)
  {
    // The strict-correction flag is passed on as given; the one-argument overload leaves that
    // choice to the cell's own setInputString(String).
    return getSource().setInputString(string, isStrictEarlyCorrection);
  }
  @Override
  public boolean supportsStringInput()
  {
    return getSource().supportsStringInput();
  }
  @Override
  public boolean validateInputString(String string)
  {
    return getSource().validateInputString(string);
  }
  @Override
  public List<IReceiver> getRRIReceivers()
  {
    return getSource().getRRIReceivers();
  }
  @Override
  public boolean isGenericRRISender()
  {
    return getSource().isGenericRRISender();
  }
  @Override
  public boolean isRRISender()
  {
    return getSource().isRRISender();
  }
  @Override
  public IResult processGenericRRI()
  {
    // The generic report-to-report call runs on the resolved cell, and its result is returned
    // without change.
    return getSource().processGenericRRI();
  }
  @Override
  public boolean subComponentsHaveDifferentRRIReceivers()
  {
    return getSource().subComponentsHaveDifferentRRIReceivers();
  }
  @Override
  public int compareTo(IRsDataCell o)
  {
    // Compares the resolved cell with o. If o is itself a proxy, how it is treated depends on the
    // cell's compareTo.
    return getSource().compareTo(o);
  }
  @Override
  public String getBaseValueString()
  {
    return getSource().getBaseValueString();
  }
  @Override
  public int getDecimalPlaces()
  {
    return getSource().getDecimalPlaces();
  }
  @Override
  public boolean getHasVirtualEntry()
  {
    return getSource().getHasVirtualEntry();
  }
  @Override
  public double getRoundedValue()
  {
    return getSource().getRoundedValue();
  }
  @Override
  public int getScalingFactor()
  {
    return getSource().getScalingFactor();
  }
  @Override
  public String getValueString()
  {
    return getSource().getValueString();
  }
  @Override
  public IRsCurrencyUnit getCurrencyUnit()
  {
    return getSource().getCurrencyUnit();
  }
  @Override
  public Date getDate()
  {
    return getSource().getDate();
  }
  @Override
  public long getTimeSpan()
  {
    return getSource().getTimeSpan();
  }
  @Override
  public double getValue()
  {
    // The plain getters and the Base getters each resolve the cell separately, so reading both
    // kinds takes several lookups.
    return getSource().getValue();
  }
  @Override
  public ResultSet.ValueException getValueException()
  {
    return getSource().getValueException();
  }
  @Override
  public ValueType getValueType()
  {
    return getSource().getValueType();
  }
  @Override
  public IRsCurrencyUnit getBaseCurrencyUnit()
  {
    return getSource().getBaseCurrencyUnit();
  }
  @Override
  public Date getBaseDateValue()
  {
    return getSource().getBaseDateValue();
  }
  @Override
  public long getBaseTimeSpan()
  {
    return getSource().getBaseTimeSpan();
  }
  @Override
  public double getBaseValue()
  {
    return getSource().getBaseValue();
  }
  @Override
  public ResultSet.ValueException getBaseValueException()
  {
    return getSource().getBaseValueException();
  }
  @Override
  public ValueType getBaseValueType()
  {
    return getSource().getBaseValueType();
  }
  @Override
  public boolean isPermaObject()
  {
    // Always true, since the proxy holds only a result set and a position and not a cell that
    // could be replaced.
    return true;
  }
  
  @Override
  public IRsDataCell getPermaObject()
  {
    // Returns the proxy itself, not the resolved cell's perma object, so a caller that keeps it
    // still goes through the lookup on each later call.
    return this;
  }
}
