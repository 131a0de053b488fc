/*
 * Adds up the cells of a set into a running double sum, using a template value taken from the
 * first valid non-NULL cell. A string cell makes the result undefined and returns true. A NORMAL
 * cell adds whole days for calendar days, the date's milliseconds for date-times, the timespan
 * scaled down by 1000 for timespans, and otherwise its rounded or raw value. Decimal places and
 * precision shrink to the smallest seen, and currency units are merged. compute writes the sum
 * back into the value and returns null when it exceeds the type's range. reset clears everything,
 * and the sum is saved and restored through the state container.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitMerger;

import java.util.Date;

/**
 * Calculates the Sum of the values in the result set.
 */
public class SumCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator,
    IDetailValueCalculator
{
  protected double sum;
  protected boolean rounded;

  /**
   * MILLISECONDS_PER_DAY is 86,400,000. MAX_DAYS is the largest day count whose milliseconds still
   * fit a long, and MAX_SECONDS is the same bound for seconds.
   */
  protected static long MILLISECONDS_PER_DAY = 60 * 60 * 24 * 1000;
  protected static long MAX_DAYS = Long.MAX_VALUE / MILLISECONDS_PER_DAY;
  protected static long MAX_SECONDS = Long.MAX_VALUE / 1000;

  /**
   * isNull stays true until a ZERO or NORMAL cell is added. compute uses it to tell an empty date
   * sum from one that cannot be represented.
   */
  private boolean isNull;

  public SumCalculator(IListCalculationValueFactory valueFactory, boolean rounded)
  {
    super(valueFactory);
    this.rounded = rounded;
    this.isNull = true;
  }

  public void reset()
  {
    this.value = null;
    this.sum = 0;
    this.isNull = true;
  }

  public boolean addDataCell(IRsDataCellBase dataCell)
  {
    if (dataCell.getBaseValueType().isString())
    {
      //cannot sum up strings
      this.value = this.valueFactory.getUndefinedValue();
      return true;
    }
    // The template is made only from a cell whose exception is not NULL and is valid. Until such a
    // cell arrives, value stays null or NULL.
    if (this.value == null || this.value.getValueException() == ValueException.NULL)
    {
      if (dataCell.getValueException() != ValueException.NULL && dataCell.getValueException().isValidValue())
      {
        this.value = this.valueFactory.createValue(dataCell, true);
      }
    }

    if (dataCell.getValueException() == ValueException.ZERO)
    {
      this.isNull = false;
    }

    if (dataCell.getValueException() == ValueException.NORMAL)
    {
      this.isNull = false;
      if (this.value.getValueType() == ValueType.CALENDAR_DAY)
      {
        // Integer division drops partial days. For example, 129,600,000 ms, which is 1.5 days,
        // adds 1.
        sum += dataCell.getDate().getTime() / MILLISECONDS_PER_DAY;
      }
      else if (this.value.getValueType() == ValueType.DATE_TIME)
      {
        sum += dataCell.getDate().getTime();
      }
      else if (this.value.getValueType() == ValueType.TIMESPAN)
      {
        // The timespan is scaled down by 1000 here and scaled back up in compute, so MAX_SECONDS
        // bounds the sum.
        sum += dataCell.getTimeSpan() / 1000;
      }
      else
      {
        if (this.rounded)
        {
          sum += dataCell.getRoundedValue();
        }
        else
        {
          sum += dataCell.getValue();
        }

        // While the template still reports ZERO, this cell's currency, decimal places and
        // precision are taken over outright, and compute() writes the current sum into it. Later
        // cells only narrow or merge these settings.
        if (this.value.getValueException() == ValueException.ZERO)
        {
          this.value.setCurrencyUnit(dataCell.getCurrencyUnit());
          compute();
          if (this.value.getValueType() != ValueType.PERCENT)
          {
            this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
            this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
          }
        }
        else
        {
          if (this.value.getValueType() != ValueType.PERCENT)
          {
            // For example, a template with 3 decimal places and a cell with 2 leaves 2. The
            // smaller setting always wins.
            if (this.value.getDefaultDecimalPlaces() > dataCell.getDefaultDecimalPlaces())
            {
              this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
            }
            if (this.value.getNumericalPrecision() > dataCell.getNumericalPrecision())
            {
              this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
            }
          }
          // Units are compared by reference, and any two that differ are combined with
          // RsCurrencyUnitMerger.
          if (this.value.getCurrencyUnit() != dataCell.getCurrencyUnit())
          {
            this.value.setCurrencyUnit(RsCurrencyUnitMerger.merge(this.value.getCurrencyUnit(),
                dataCell.getCurrencyUnit()));
          }

        }
      }
    }
    return false;
  }

  public ListCalculationValue compute()
  {
    if (this.value != null && this.value.getValueException() != ValueException.NULL)
    {
      if (this.value.getValueException().isValidValue())
      {
        if (this.value.getValueType() == ValueType.CALENDAR_DAY)
        {
          // Returning null here keeps sum * MILLISECONDS_PER_DAY within the range of a long.
          if (sum >= MAX_DAYS)
          {
            return null;
          }
          // Sums that came from real cells but have no date on the template cannot be represented,
          // so null is returned.
          if (this.value.getDate() == null && !isNull)
          {
            return null;
          }
          if (this.value.getDate() != null)
          {
            this.value.setDate(new Date(Math.round(sum * MILLISECONDS_PER_DAY)));
          }
        }
        else if (this.value.getValueType() == ValueType.DATE_TIME)
        {
          if (sum >= Long.MAX_VALUE)
          {
            return null;
          }
          if (this.value.getDate() == null && !isNull)
          {
            return null;
          }
          if (this.value.getDate() != null)
          {
            // The existing Date is changed in place, while calendar days get a new Date object.
            this.value.getDate().setTime(Math.round(sum));
          }
        }
        else if (this.value.getValueType() == ValueType.TIMESPAN)
        {
          if (sum > MAX_SECONDS)
          {
            return null;
          }
          // The seconds sum is multiplied by 1000 to undo the scaling from addDataCell.
          this.value.setTimeSpan(Math.round(sum * 1000));
        }
        else
        {
          this.value.setValue(sum);
        }
      }
      return this.value;
    }
    // With no template, or a template that reports NULL, the factory's null value is returned.
    return this.valueFactory.getNullValue();
  }

  public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells,
      int numberOfNotNullDataCells)
  {
    // The reference cell is ignored, and the work is passed to the four-argument compute inherited
    // from DetailCalculatorSiblingsOnly.
    compute(columns, rows, dataCells, numberOfNotNullDataCells);
  }

  @Override
  protected boolean hasStateContainer()
  {
    return true;
  }

  @Override
  protected Object getStateContainer()
  {
    // The running sum is boxed so that it can be handed back later to setState.
    return new Double(this.sum);
  }

  @Override
  protected void setState(ListCalculationValue value, Object stateContainer)
  {
    // The template is restored through the inherited setState before the saved sum is unboxed.
    setState(value);
    this.sum = (Double) stateContainer;
  }
}
