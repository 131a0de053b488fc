/*
 * Holds one value produced by a list calculation: a number, a date or a time span, chosen by the
 * value type, together with currency unit, numerical precision, decimal places, scaling factor and
 * an exception state. The constructors build a value from a result-set data cell, from a value
 * type with preset formatting, from an exception state alone, or as a copy of another value. The
 * setters accept only the kind of value that matches the type. getValueException works out ZERO or
 * NORMAL from the stored value. isCompleted reads a flag on the calculator that owns the value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Date;

public class ListCalculationValue implements IListCalculationValue {

  private final ListCalculator listCalculator;

  private ValueType valueType;

  private double calculatedValue;
  private Date calculatedDate;
  private long calculatedTime;

  private IRsCurrencyUnit currencyUnit;

  /**
   * Starts as NULL, and the value-type constructor changes it only for PERCENT, INTEGER and
   * DOUBLE. Values of any other type therefore keep NULL, and setValue never lifts a NULL state.
   */
  private ValueException valueException = ValueException.NULL;
  /**
   * -1 marks these settings as unset. Only the data-cell constructor (for types other than date,
   * time span and percent), the value-type constructor and the setters fill them in.
   */
  private int numericalPrecision = -1;
  private int defaultDecimalPlaces = -1;
  private int defaultScalingFactor = -1;

  private final boolean useDataCellScalingAndDecimals;

  public ListCalculationValue(ListCalculator listCalculator, ValueException valueException,
      boolean useDataCellScalingAndDecimals) {

    this.listCalculator = listCalculator;
    this.valueException = valueException;
    this.useDataCellScalingAndDecimals = useDataCellScalingAndDecimals;
  }

  /**
   * The date is copied into a new Date object, so changing the copy's date cannot affect the
   * original. The currency unit and the calculator stay shared references.
   */
  public ListCalculationValue(ListCalculationValue listCalculationValue) {

    if (listCalculationValue.calculatedDate != null) {
      calculatedDate = new Date(listCalculationValue.calculatedDate.getTime());
    }
    calculatedTime = listCalculationValue.calculatedTime;
    calculatedValue = listCalculationValue.calculatedValue;
    currencyUnit = listCalculationValue.currencyUnit;
    defaultDecimalPlaces = listCalculationValue.defaultDecimalPlaces;
    defaultScalingFactor = listCalculationValue.defaultScalingFactor;
    listCalculator = listCalculationValue.listCalculator;
    numericalPrecision = listCalculationValue.numericalPrecision;
    valueException = listCalculationValue.valueException;
    valueType = listCalculationValue.valueType;
    useDataCellScalingAndDecimals = listCalculationValue.useDataCellScalingAndDecimals;
  }

  @Override
  public ListCalculationValue getCopy() {

    return new ListCalculationValue(this);
  }

  public ListCalculationValue(ListCalculator listCalculator, IRsDataCellBase dataCell,
      boolean useDataCellScalingAndDecimals) {

    this.listCalculator = listCalculator;
    valueType = dataCell.getValueType();
    valueException = dataCell.getValueException();
    this.useDataCellScalingAndDecimals = useDataCellScalingAndDecimals;

    // A date value takes only the date, and a time span takes only the time. Percent takes the
    // number but leaves the currency and formatting at null or -1. All other types take the number
    // and every formatting setting from the cell.
    if (valueType == ValueType.CALENDAR_DAY) {
      calculatedDate = dataCell.getDate();
    } else if (valueType == ValueType.TIMESPAN) {
      calculatedTime = dataCell.getTimeSpan();
    } else if (valueType == ValueType.PERCENT) {
      calculatedValue = dataCell.getValue();
    } else {
      calculatedValue = dataCell.getValue();
      currencyUnit = dataCell.getCurrencyUnit();
      defaultDecimalPlaces = dataCell.getDefaultDecimalPlaces();
      numericalPrecision = dataCell.getNumericalPrecision();
      defaultScalingFactor = dataCell.getDefaultScalingFactor();
    }
  }

  public ListCalculationValue(ListCalculator listCalculator, ValueType valueType,
      boolean useDataCellScalingAndDecimals) {

    this.listCalculator = listCalculator;
    this.valueType = valueType;
    this.useDataCellScalingAndDecimals = useDataCellScalingAndDecimals;

    // Example: DOUBLE starts with 2 decimal places, precision 8 and NORMAL. For types not listed
    // here, precision, decimals and scaling stay -1 and the state stays NULL.
    if (valueType == ValueType.PERCENT) {
      defaultDecimalPlaces = 3;
      numericalPrecision = 5;
      valueException = ValueException.NORMAL;
    } else if (valueType == ValueType.INTEGER) {
      defaultDecimalPlaces = 0;
      numericalPrecision = 0;
      valueException = ValueException.NORMAL;
    } else if (valueType == ValueType.DOUBLE) {
      defaultDecimalPlaces = 2;
      numericalPrecision = 8;
      valueException = ValueException.NORMAL;
    }
  }

  @Override
  public double getValue() {

    return calculatedValue;
  }

  @Override
  public Date getDate() {

    return calculatedDate;
  }

  @Override
  public long getTimeSpan() {

    return calculatedTime;
  }

  @Override
  public ValueType getValueType() {

    return valueType;
  }

  @Override
  public ValueException getValueException() {

    // A stored NORMAL or ZERO is recomputed from the current value, because setDate and
    // setTimeSpan never update the state. A missing date gives NULL, and a date at epoch
    // millisecond 0 gives ZERO. A number such as 0.0000005 is below 0.000001 in absolute value, so
    // it also gives ZERO. Any other stored state, such as UNDEFINED or NULL, is returned as it is.
    if (valueException == ValueException.NORMAL || valueException == ValueException.ZERO) {
      if (valueType == ValueType.CALENDAR_DAY) {
        if (calculatedDate == null) {
          return ValueException.NULL;
        }
        if (calculatedDate.getTime() == 0) {
          return ValueException.ZERO;
        }
      } else if (valueType == ValueType.TIMESPAN) {
        if (calculatedTime == 0) {
          return ValueException.ZERO;
        }
      } else {
        if (Math.abs(calculatedValue) < 0.000001) {
          return ValueException.ZERO;
        }
      }
      return ValueException.NORMAL;
    }
    return valueException;
  }

  @Override
  public int getNumericalPrecision() {

    return numericalPrecision;
  }

  @Override
  public IRsCurrencyUnit getCurrencyUnit() {

    return currencyUnit;
  }

  @Override
  public boolean isCompleted() {

    // Reflects the owning calculator's current use of calculated values, so the answer changes as
    // that calculator moves through its steps.
    return listCalculator.useListCalculationValues();
  }

  @Override
  public int getDefaultDecimalPlaces() {

    return defaultDecimalPlaces;
  }

  @Override
  public int getDefaultScalingFactor() {

    return defaultScalingFactor;
  }

  public void setValue(double value) {

    if (this.valueType == ValueType.DOUBLE || this.valueType == ValueType.INTEGER
        || this.valueType == ValueType.PERCENT) {
      calculatedValue = value;
      // Only a non-NULL state for which isValidValue holds is refreshed: exactly 0 becomes ZERO
      // and anything else becomes NORMAL. Unlike getValueException, this test uses exact equality.
      if (valueException.isValidValue() && valueException != ValueException.NULL) {
        if (calculatedValue == 0) {
          valueException = ValueException.ZERO;
        } else {
          valueException = ValueException.NORMAL;
        }
      }
    } else {
      // Only the numeric types DOUBLE, INTEGER and PERCENT can take a number. A date or time span
      // value rejects it.
      throw new BicsProgrammErrorException("Invalid value type.");
    }
  }

  public void setDate(Date date) {

    if (this.valueType == ValueType.CALENDAR_DAY) {
      calculatedDate = date;
    } else {
      throw new BicsProgrammErrorException("Invalid value type.");
    }
  }

  public void setTimeSpan(long timeSpan) {

    if (this.valueType == ValueType.TIMESPAN) {
      calculatedTime = timeSpan;
    } else {
      throw new BicsProgrammErrorException("Invalid value type.");
    }
  }

  public void setNumericalPrecision(int numericalPrecision) {

    this.numericalPrecision = numericalPrecision;
  }

  public void setCurrencyUnit(IRsCurrencyUnit currencyUnit) {

    this.currencyUnit = currencyUnit;
  }

  public void setDefaultDecimalPlaces(int defaultDecimalPlaces) {

    this.defaultDecimalPlaces = defaultDecimalPlaces;
  }

  public void setDefaultScalingFactor(int defaultScalingFactor) {

    this.defaultScalingFactor = defaultScalingFactor;
  }

  @Override
  public boolean useDataCellScalingAndDecimals() {

    return useDataCellScalingAndDecimals;
  }
}
