/*
 * Holds one threshold of a query-view exception and decides whether a result-set data cell falls
 * inside it. Its operator, its one value or two interval bounds and its alert level are stored in
 * "base" form; the public value accessors convert to and from that form using the owning
 * exception's scaling-factor and sign-reversal contexts, unless the exception is evaluated after
 * calculations. check compares a cell's value or date with that state, and notifyListeners passes
 * hits to registered listeners. Every setter needs the owning exception to be changeable and marks
 * it changed. The state is written to and read back from a DOM.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvListener;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class QvThreshold
  implements IQvThreshold, Comparable<Object>, IStateDomWriter, IStateDomReader
{
  private final QvException exception;
  private double low;
  private double high;
  private NumberOperator operator;
  private com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel alertLevel;
  /**
   * Each listener is stored as both key and value, so registering the same listener twice keeps
   * one entry.
   */
  private Map<IQvListener, IQvListener> listener;
  /**
   * Threshold values turned into dates by check; they are valid only while isDateInSync is true.
   */
  private Date lowValueDate;
  private Date highValueDate;
  /**
   * Any change to the operator or to the values resets this flag, so check converts the dates
   * again.
   */
  private boolean isDateInSync;

  /**
   * A new threshold starts as EQUAL to 0 with alert level NORMAL.
   */
  QvThreshold(QvException exception)
  {
    this.low = 0;
    this.high = 0;
    this.operator = NumberOperator.EQUAL;
    this.alertLevel = com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.NORMAL;

    this.exception = exception;
  }

  public IQvException getException()
  {
    return this.exception;
  }

  /**
   * Throws when the exception is not changeable; it marks the exception changed only when the
   * level actually differs.
   */
  public void setAlertLevel(com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel alertLevel)
  {
    if (!this.exception.isChangeable()) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if (this.alertLevel != alertLevel) {
      this.alertLevel = alertLevel;
      this.exception.setChanged();
    }
  }

  public com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel getAlertLevel()
  {
    return this.alertLevel;
  }

  public void setBaseOperator(NumberOperator operator)
  {
    if (!this.exception.isChangeable()) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if (this.operator != operator) {
      this.operator = operator;
      this.isDateInSync = false;
      this.exception.setChanged(); }
  }

  public NumberOperator getBaseOperator()
  {
    return this.operator;
  }

  /**
   * Stores a single value and clears the date cache. For a non-interval operator, setting the
   * value it already has does nothing. An interval operator is first replaced by EQUAL through
   * setOperator, which under sign reversal stores the reverse of EQUAL. The high bound is reset to
   * 0.
   */
  public void setBaseValue(double value)
  {
    if (!this.exception.isChangeable()) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    if ((getBaseOperator() != NumberOperator.BETWEEN) && (getBaseOperator() != NumberOperator.NOT_BETWEEN) && 
      (this.low == value))
      return;
    if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN)) {
      setOperator(NumberOperator.EQUAL);
    }
    this.low = value;
    this.lowValueDate = null;
    this.isDateInSync = false;
    this.high = 0;
    this.exception.setChanged();
  }

  /**
   * A single value has no meaning for BETWEEN or NOT_BETWEEN, so those operators throw here.
   */
  public double getBaseValue()
  {
    if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN)) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return this.low;
  }

  /**
   * Leaves the operator unchanged, so the bounds can be read back only once the operator is
   * BETWEEN or NOT_BETWEEN. Unlike setBaseValue, it always marks the exception changed.
   */
  public void setBaseIntervall(double lowValue, double highValue)
  {
    if (!this.exception.isChangeable()) {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    this.low = lowValue;
    this.high = highValue;
    this.lowValueDate = null;
    this.highValueDate = null;
    this.isDateInSync = false;
    this.exception.setChanged();
  }

  public double getBaseLowValue()
  {
    if ((this.operator == NumberOperator.BETWEEN) || (this.operator == NumberOperator.NOT_BETWEEN)) return this.low;
    throw new BicsBaseRuntimeException("UnsupportedOperation");
  }

  public double getBaseHighValue()
  {
    if ((this.operator == NumberOperator.BETWEEN) || (this.operator == NumberOperator.NOT_BETWEEN)) return this.high;
    throw new BicsBaseRuntimeException("UnsupportedOperation");
  }

  /**
   * The map is created on first use; only a listener that is new marks the exception changed, and
   * unregister never does.
   */
  public void register(IQvListener listener)
  {
    if (this.listener == null) this.listener = new HashMap();
    if (!this.listener.containsKey(listener)) {
      this.listener.put(listener, listener);
      this.exception.setChanged();
    }
  }

  public void unregister(IQvListener listener)
  {
    if (this.listener != null)
      this.listener.remove(listener);
  }

  /**
   * Returns true when the cell matches this threshold. A NULL value exception matches only
   * IS_NULL, and an invalid value matches only IS_INVALID. Calendar-day cells are compared as
   * dates; all other cells are compared as numbers.
   */
  boolean check(IRsDataCell dataCell)
  {
    boolean result = false;
    double low = 0.0D; double high = 0.0D;

    NumberOperator operator = null;
    ResultSet.ValueException valueException;
    double value;
    // After calculations, the cell's computed value is compared with the converted values;
    // otherwise its base value is compared with the stored base state.
    if (this.exception.isEvaluatedAfterCalculations()) {
      valueException = dataCell.getValueException();
      value = dataCell.getValue();
      operator = getOperator();
      if ((operator == NumberOperator.BETWEEN) || (operator == NumberOperator.NOT_BETWEEN)) {
        low = getLowValue();
        high = getHighValue();
      }
      else {
        low = getValue();
      }
    }
    else {
      valueException = dataCell.getBaseValueException();
      value = dataCell.getBaseValue();
      operator = getBaseOperator();
      if ((operator == NumberOperator.BETWEEN) || (operator == NumberOperator.NOT_BETWEEN)) {
        low = getBaseLowValue();
        high = getBaseHighValue();
      }
      else {
        low = getBaseValue();
      }
    }

    if (valueException == ResultSet.ValueException.NULL)
      result = operator == NumberOperator.IS_NULL;
    else if (!valueException.isValidValue())
      result = operator == NumberOperator.IS_INVALID;
    else if (dataCell.getValueType() == ValueType.CALENDAR_DAY)
    {
      // Fields 13 and 14 are Calendar.SECOND and Calendar.MILLISECOND; clearing them keeps seconds
      // and milliseconds out of the comparison.
      if (dataCell.getDate() == null) return false;
      Calendar calendar = this.exception.getGMTCalendar();
      calendar.setTime(dataCell.getDate());
      calendar.set(13, 0);
      calendar.set(14, 0);
      Date dataCellDate = calendar.getTime();

      // The threshold numbers are turned into dates only once per change. The long value must have
      // exactly eight digits, read as four year digits, two month digits and two day digits; the
      // month is reduced by one because Calendar months start at 0.
      if (!this.isDateInSync) {
        boolean isConvertable = true;
        Double d = new Double(low);
        String lowString = "";
        String highString = ""; 
        lowString = new Long(d.longValue()).toString();
        if (lowString.length() == 8) {
          calendar.set(Integer.parseInt(lowString.substring(0, 4)), Integer.parseInt(lowString.substring(4, 6)) - 1, Integer.parseInt(lowString.substring(6, 8)));

          calendar.set(13, 0);
          calendar.set(14, 0);

          this.lowValueDate = calendar.getTime();

          if ((operator == NumberOperator.BETWEEN) || (operator == NumberOperator.NOT_BETWEEN)) {
            d = new Double(high);
            highString = new Long(d.longValue()).toString();
            if (highString.length() == 8) {
              calendar.set(Integer.parseInt(new Long(d.longValue()).toString().substring(0, 4)), Integer.parseInt(new Long(d.longValue()).toString().substring(4, 6)) - 1, Integer.parseInt(new Long(d.longValue()).toString().substring(6, 8)));

              calendar.set(13, 0);
              calendar.set(14, 0);

              this.highValueDate = calendar.getTime();
            } else {
              isConvertable = false;
            }
          } } else {
          isConvertable = false;
        }
        // If a number cannot be converted, the cell counts as not matching and the flag stays
        // false, so the next call tries again.
        if (isConvertable)
        {
          this.isDateInSync = true;
        }
        else return false;
      }

      // Both interval bounds are inclusive; NOT_BETWEEN matches only dates strictly outside them.
      // Any operator not listed here leaves the result false.
      if (operator == NumberOperator.BETWEEN) {
        result = ((dataCellDate.getTime() == this.lowValueDate.getTime()) || (dataCellDate.after(this.lowValueDate))) && (
          (dataCellDate.getTime() == this.highValueDate.getTime()) || (dataCellDate.before(this.highValueDate)));
      }
      else if (operator == NumberOperator.NOT_BETWEEN) {
        result = (dataCellDate.before(this.lowValueDate)) || (dataCellDate.after(this.highValueDate));
      }
      else if (operator == NumberOperator.EQUAL) {
        result = dataCellDate.getTime() == this.lowValueDate.getTime();
      }
      else if (operator == NumberOperator.NOT_EQUAL) {
        result = (dataCellDate.before(this.lowValueDate)) || (dataCellDate.after(this.lowValueDate));
      }
      else if (operator == NumberOperator.GREATER_EQUAL) {
        result = (dataCellDate.getTime() == this.lowValueDate.getTime()) || (dataCellDate.after(this.lowValueDate));
      }
      else if (operator == NumberOperator.GREATER_THAN) {
        result = dataCellDate.after(this.lowValueDate);
      }
      else if (operator == NumberOperator.LESS_EQUAL) {
        result = (dataCellDate.getTime() == this.lowValueDate.getTime()) || (dataCellDate.before(this.lowValueDate));
      }
      else if (operator == NumberOperator.LESS_THAN) {
        result = dataCellDate.before(this.lowValueDate);
      }
    }
    else if (operator == NumberOperator.BETWEEN) {
      // INTEGER cells are compared exactly. Other cells get a 0.000001 allowance, so with bounds 1
      // and 2 the value 2.0000005 still matches BETWEEN.
      if (dataCell.getValueType() == ValueType.INTEGER)
        result = (value >= low) && (value <= high);
      else
        result = (value >= low - 0.000001D) && (value <= high + 0.000001D);
    }
    else if (operator == NumberOperator.NOT_BETWEEN) {
      if (dataCell.getValueType() == ValueType.INTEGER)
        result = (value < low) || (value > high);
      else
        result = (value < low - 0.000001D) || (value > high + 0.000001D);
    }
    else if (operator == NumberOperator.EQUAL)
    {
      // EQUAL uses the allowance for every value type: with low 10, both 9.9999995 and 10.0000005
      // match.
      result = (value >= low - 0.000001D) && (value <= low + 0.000001D);
    }
    else if (operator == NumberOperator.NOT_EQUAL)
    {
      result = (value < low - 0.000001D) || (value > low + 0.000001D);
    }
    else if (operator == NumberOperator.GREATER_EQUAL)
    {
      result = value >= low - 0.000001D;
    }
    else if (operator == NumberOperator.GREATER_THAN)
    {
      // The allowance works in the other direction here: with low 10, GREATER_THAN needs at least
      // 10.000001.
      result = value >= low + 0.000001D;
    }
    else if (operator == NumberOperator.LESS_EQUAL)
    {
      result = value <= low + 0.000001D;
    }
    else if (operator == NumberOperator.LESS_THAN)
    {
      // With low 10, LESS_THAN matches only values up to 9.999999.
      result = value <= low - 0.000001D;
    }

    return result;
  }

  /**
   * Each registered listener receives the owning exception, this threshold, the matched cell and
   * the cell it came from.
   */
  public void notifyListeners(IRsDataCell dataCell, IRsDataCell sourceDataCell)
  {
    if (this.listener != null) {
      Iterator listeners = this.listener.values().iterator();
      while (listeners.hasNext()) {
        IQvListener listener = (IQvListener)listeners.next();
        listener.event(this.exception, this, dataCell, sourceDataCell);
      }
    }
  }

  public void notifyListeners(IRsAxisTuple tuple, IRsDataCell sourceDataCell) {
    if (this.listener != null) {
      Iterator listeners = this.listener.values().iterator();
      while (listeners.hasNext()) {
        IQvListener listener = (IQvListener)listeners.next();
        listener.event(this.exception, this, tuple, sourceDataCell);
      }
    }
  }

  /**
   * Orders thresholds by alert level in reverse, so a threshold whose level compares greater sorts
   * first. Two distinct thresholds with the same level compare as 0. Any other argument type
   * throws ClassCastException.
   */
  public int compareTo(Object o)
  {
    int result;
    if (!(o instanceof QvThreshold)) throw new ClassCastException();
    if (o == this) return 0;

    result = 0;

    result = this.alertLevel.compareTo(((QvThreshold)o).getAlertLevel());
    if (result < 0) {
      result = 1;
    }
    else if (result > 0) {
      result = -1;
    }
    else {
      result = 0;
    }
    return result;
  }

  /**
   * Writes the base operator name as the "type" attribute and then the alert level, followed by
   * two bound elements, one VALUE element or no value at all, depending on how many parameters the
   * operator takes.
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    NumberOperator operator = getBaseOperator();

    domWriter.addNodeAttribute("type", operator.getName());

    domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL, getAlertLevel().getName());

    if (operator.getNumberOfParameters() == 2) {
      domWriter.addElement(SeDomConstants.DOM_LOW_VALUE, getBaseLowValue());
      domWriter.addElement(SeDomConstants.DOM_HIGH_VALUE, getBaseHighValue());
    } else if (operator.getNumberOfParameters() == 1) {
      domWriter.addElement("VALUE", getBaseValue());
    }
  }

  /**
   * Returns false when the node has no children. The operator is set first, so that setBaseValue
   * and the interval getters see the right operator.
   */
  public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
  {
    String operatorString = domReader.getAttributeString("type");
    NumberOperator operator = NumberOperator.get(operatorString);
    setBaseOperator(operator);

    double low = 0.0D;
    double high = 0.0D;

    if (domReader.hasChildren()) {
      domReader.firstChild();
      do {
        String tagName = domReader.getName();

        // Finding VALUE ends the child loop, so children that follow it are not read;
        // writeStateIntoDom places the alert level before it.
        if ("VALUE".equals(tagName)) {
          setBaseValue(domReader.getDouble());
          break; }
        if (SeDomConstants.DOM_LOW_VALUE.equals(tagName)) {
          low = domReader.getDouble();
        } else if (SeDomConstants.DOM_HIGH_VALUE.equals(tagName)) {
          high = domReader.getDouble();
        } else if (QvDomConstants.DOM_ALERT_LEVEL.equals(tagName)) {
          String alertLevelString = domReader.getString();
          com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel level = com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.get(alertLevelString);
          setAlertLevel(level);
        }
      }
      while (domReader.next());

      domReader.childrenCompleted();

      // The bounds are applied only after all children have been read, because either bound may
      // come first.
      if (operator.getNumberOfParameters() == 2)
        setBaseIntervall(low, high);
    }
    else {
      return false;
    }
    return true;
  }

  public String toString()
  {
    return StateDomConverterServices.getString(this, 5L);
  }

  /**
   * In the before-calculations mode, sign reversal makes the stored operator the reverse of the
   * one given; getOperator applies the same reversal when reading.
   */
  public void setOperator(NumberOperator operator) {
    if (this.exception.isEvaluatedAfterCalculations())
    {
      setBaseOperator(operator);
    }
    else if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      setBaseOperator(operator.getReverseOperator());
    }
    else
      setBaseOperator(operator);
  }

  public NumberOperator getOperator()
  {
    NumberOperator result = null;
    if (this.exception.isEvaluatedAfterCalculations())
    {
      result = getBaseOperator();
    }
    else if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      result = getBaseOperator().getReverseOperator();
    }
    else
    {
      result = getBaseOperator();
    }
    return result;
  }

  /**
   * Converts a displayed value to base form before storing it: with scaling factor 3, a value of 5
   * is stored as 5000, or as -5000 under sign reversal.
   */
  public void setValue(double value)
  {
    value = valueToBaseValue(value);
    setBaseValue(value);
  }

  public double getValue()
  {
    return getLowValue();
  }

  /**
   * Under sign reversal, negation flips the order of the bounds, so they are swapped. With scaling
   * 0, the bounds 2 and 5 are stored as low -5 and high -2.
   */
  public void setIntervall(double lowValue, double highValue)
  {
    if (this.exception.isEvaluatedAfterCalculations())
    {
      setBaseIntervall(lowValue, highValue);
    }
    else if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      setBaseIntervall(valueToBaseValue(highValue), valueToBaseValue(lowValue));
    }
    else
      setBaseIntervall(valueToBaseValue(lowValue), valueToBaseValue(highValue));
  }

  /**
   * Returns the single value, or the lower interval bound, in displayed form. Under sign reversal
   * the displayed lower bound comes from the stored high bound: base bounds -5 and -2 give a low
   * of 2.
   */
  public double getLowValue()
  {
    double result = 0.0D;
    if (this.exception.isEvaluatedAfterCalculations())
    {
      if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN))
      {
        result = getBaseLowValue();
      }
      else
      {
        result = getBaseValue();
      }
    }
    else if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN))
      {
        result = baseValueToValue(getBaseHighValue());
      }
      else
      {
        result = baseValueToValue(getBaseValue());
      }
    }
    else if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN))
    {
      result = baseValueToValue(getBaseLowValue());
    }
    else
    {
      result = baseValueToValue(getBaseValue());
    }
    return result;
  }

  /**
   * For a non-interval operator this throws, in both modes: after calculations the call reaches
   * getBaseHighValue, which also throws.
   */
  public double getHighValue()
  {
    double result = 0.0D;
    if (this.exception.isEvaluatedAfterCalculations())
    {
      result = getBaseHighValue();
    }
    else if ((getBaseOperator() == NumberOperator.BETWEEN) || (getBaseOperator() == NumberOperator.NOT_BETWEEN))
    {
      if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
      {
        result = baseValueToValue(getBaseLowValue());
      }
      else
      {
        result = baseValueToValue(getBaseHighValue());
      }
    }
    else
    {
      throw new BicsBaseRuntimeException("UnsupportedOperation");
    }
    return result;
  }

  /**
   * Reverses valueToBaseValue. With scaling 3, a base value of 5000 becomes 5, or -5 under sign
   * reversal. When there is no scaling context, the value is returned unchanged, with no negation.
   */
  private double baseValueToValue(double value) {
    double result = value;

    if (this.exception.getUniqueScalingFactorDataCellContext() == null)
    {
      return result;
    }
    int scaling = this.exception.getUniqueScalingFactorDataCellContext().getScalingFactor();
    if (scaling > 0)
    {
      result = result / Math.pow(10.0D, scaling);
    }

    if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      result = -result;
    }

    return result;
  }

  /**
   * Values evaluated after calculations are already in the cell's own terms, so they are stored
   * unchanged.
   */
  private double valueToBaseValue(double value) {
    double result = value;

    if (this.exception.isEvaluatedAfterCalculations())
    {
      return result;
    }
    if (this.exception.getUniqueScalingFactorDataCellContext() == null)
    {
      return result;
    }
    int scaling = this.exception.getUniqueScalingFactorDataCellContext().getScalingFactor();
    if (scaling > 0)
    {
      result = result * Math.pow(10.0D, scaling);
    }

    if ((this.exception.getUniqueSignDataCellContext() != null) && (this.exception.getUniqueSignDataCellContext().hasSignReversal()))
    {
      result = -result;
    }

    return result;
  }

  /**
   * getSelector and getQueryView both give the owning exception's query view.
   */
  public IQueryView getSelector()
  {
    return this.exception.getQueryView();
  }

  public IQueryView getQueryView()
  {
    return this.exception.getQueryView();
  }

  /**
   * Returns null for null, for a length other than eight, or for an all-zero string. Otherwise it
   * reads the same eight-digit layout as check, using a calendar in the GMT time zone.
   */
  public Date stringToDate(String value)
  {
    if ((value == null) || (value.length() != 8) || ("00000000".equals(value))) return null;
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    calendar.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(4, 6)) - 1, Integer.parseInt(value.substring(6, 8)));
    return calendar.getTime();
  }
}
