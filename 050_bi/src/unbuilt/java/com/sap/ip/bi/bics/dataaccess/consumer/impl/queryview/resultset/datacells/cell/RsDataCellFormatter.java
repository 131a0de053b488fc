/*
 * Turns a data cell's value into display text, using the formatters and query-view settings of the
 * result set passed to the constructor. getValueStringInternal produces the bare value: empty text
 * for NULL or NO_PRESENTATION, the query view's exception text for other non-normal exceptions,
 * the zero presentation for zeros in cells not open for entry, and otherwise output from a
 * type-specific formatter. getValueString and getFormattedValue both build on it;
 * getFormattedValue adds currency or unit prefix and suffix, a percent sign, and brackets for
 * virtual entries. The number formatter is shared through the result set, and its fraction-digit
 * settings are changed on each numeric format, so every path here sets them before formatting.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ZeroPresentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormattingSource;

public final class RsDataCellFormatter implements IRsDataCellFormatter
{
  private final IResultSetBase m_resultSet;

  public RsDataCellFormatter(IResultSetBase resultSet)
  {
    m_resultSet = resultSet;
  }

  @Override
  public String getValueString(IRsDataCellFormattingSource dataCell)
  {
    String value = getValueStringInternal(dataCell);

    // Brackets mark virtual entries only when there is visible text; null and empty values are
    // returned unwrapped.
    if (dataCell.getHasVirtualEntry() && value != null && value.length() > 0)
    {
      return "[" + value + "]";
    }

    return value;
  }

  private String getValueStringInternal(IRsDataCellFormattingSource dataCell)
  {
    ValueException valueException = dataCell.getValueException();
    ValueType valueType = dataCell.getValueType();

    // These two exceptions yield empty text before the value type is looked at.
    if (valueException == ValueException.NULL || valueException == ValueException.NO_PRESENTATION)
    {
      return "";
    }
    else if (valueException != ValueException.NORMAL && valueException != ValueException.ZERO)
    {
      return m_resultSet.getQueryView().getValueExceptionText(valueException);
    }
    else
    {
      // Zero presentation applies only to cells not enabled for data entry. Presentations other
      // than EMPTY_STRING and CUSTOM_STRING fall through to normal type formatting.
      if (valueException == ValueException.ZERO && !dataCell.isDataEntryEnabled())
      {
        ZeroPresentation zeroPresentation = m_resultSet.getQueryView().getZeroPresentation();
        if (zeroPresentation == ZeroPresentation.EMPTY_STRING)
        {
          return "";
        }
        if (zeroPresentation == ZeroPresentation.CUSTOM_STRING)
        {
          return m_resultSet.getQueryView().getZeroPresentationCustomString();
        }
      }

      if (valueType == ValueType.DATE_TIME)
      {
        return m_resultSet.getDateTimeFormatter().format(dataCell.getDate());
      }
      else if (valueType == ValueType.CALENDAR_DAY)
      {
        return m_resultSet.getCalendarDayFormatter().format(dataCell.getDate());
      }
      else if (valueType == ValueType.TIMESPAN)
      {
        return m_resultSet.getTimeSpanFormatter().format(dataCell.getTimeSpan());
      }
      else if (valueType.isString())
      {
        return dataCell.getBaseValueString();
      }
      else
      {
        // Minimum and maximum fraction digits are both set to getDecimalPlaces(), so the number is
        // shown with exactly that many fraction digits.
        double value = dataCell.getRoundedValue();
        int decimals = dataCell.getDecimalPlaces();
        m_resultSet.getNumberFormatter().setMaximumFractionDigits(decimals);
        m_resultSet.getNumberFormatter().setMinimumFractionDigits(decimals);
        return m_resultSet.getNumberFormatter().format(value);
      }
    }
  }

  @Override
  public String getFormattedValue(IRsDataCellFormattingSource dataCell)
  {
    ValueException valueException = dataCell.getValueException();

    if (valueException == ValueException.NULL || valueException == ValueException.NO_PRESENTATION)
    {
      return "";
    }
    else if (valueException != ValueException.NORMAL && valueException != ValueException.ZERO)
    {
      // For exception cells, the cell's own getValueString is used, without units or brackets.
      return dataCell.getValueString();
    }
    else
    {
      ValueType valueType = dataCell.getValueType();

      // Date, time and string values get no unit, percent or bracket decoration here.
      if (valueType.isDateTime() || valueType.isString())
      {
        return dataCell.getValueString();
      }
      else
      {
        // Stays true for mixed currencies or units, so a PERCENT cell can still get " %" after
        // mixed-unit text.
        boolean addPercentSuffixIfNeeded = true;

        IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();

        String formattedValue = null;

        if (currencyUnit != null && !currencyUnit.isEmpty())
        {
          // hide units for Zero Suppression
          if (valueException == ValueException.ZERO && !dataCell.isDataEntryEnabled())
          {
            ZeroPresentation zeroPresentation = m_resultSet.getQueryView().getZeroPresentation();
            // Any zero presentation other than NORMAL returns the cell's value string without
            // units, so blank or custom zero text is not joined with a currency.
            if (zeroPresentation != ZeroPresentation.NORMAL)
            {
              return dataCell.getValueString();
            }
          }

          String prefix = currencyUnit.getPrefix();
          String suffix = currencyUnit.getSuffix();

          String value = null;

          if (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit())
          {
            // If mixed values are not to be shown as numbers, value stays null and only the prefix
            // and suffix remain.
            if (m_resultSet.getQueryView().showNumbersForMixedValues())
            {
              value = getValueStringInternal(dataCell);
            }
          }
          else
          {
            value = getValueStringInternal(dataCell);
            addPercentSuffixIfNeeded = false; // currency units => no %
                                              // suffix
          }

          // Joins the parts with single spaces and drops the missing ones. For example, prefix
          // "USD", empty suffix and value "1.00" give "USD 1.00"; prefix "A", suffix "B" and a
          // null value give "A B".
          if (!prefix.equals("") && !suffix.equals(""))
          {
            formattedValue = (value == null ? prefix : prefix + " " + value) + " " + suffix;
          }
          else if (prefix.equals("") && suffix.equals(""))
          {
            formattedValue = (value == null ? "" : value);
          }
          else if (!prefix.equals(""))
          {
            formattedValue = (value == null ? prefix : prefix + " " + value);
          }
          else
          {
            formattedValue = (value == null ? suffix : value + " " + suffix);
          }
        }
        else
        {
          formattedValue = getValueStringInternal(dataCell);
        }

        // " %" is appended only for PERCENT values with non-empty text.
        if (addPercentSuffixIfNeeded && valueType == ValueType.PERCENT && formattedValue.length() != 0)
        {
          formattedValue += " %";
        }

        // Unlike getValueString, brackets are added here even when formattedValue is empty.
        if (dataCell.getHasVirtualEntry())
        {
          return "[" + formattedValue + "]";
        }

        return formattedValue;
      }
    }
  }

  public String getFormattedCurrencyUnitScaling(IRsDataCellFormattingSource dataCell)
  {
    ValueType valueType = dataCell.getValueType();
    int scaling = dataCell.getScalingFactor();
    IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
    return getFormattedCurrencyUnitScaling(valueType, scaling, currencyUnit);
  }

  /**
   * PERCENT returns "%" regardless of scaling. Negative scaling without a unit gives null, and
   * zero scaling without a unit gives "". Scaling 3 with a unit gives "* ", then 1000 formatted
   * with no fraction digits, then a space and the unit's formatted text.
   */
  public String getFormattedCurrencyUnitScaling(ValueType valueType, int scaling, IRsCurrencyUnit currencyUnit)
  {
    INumberFormatterBase decimalFormat = m_resultSet.getNumberFormatter();

    if (valueType == ValueType.PERCENT)
    {
      return "%";
    }

    if (scaling < 0 && currencyUnit == null)
    {
      return null;
    }

    // Fraction digits are reset to 0 on the shared formatter, so the multiplier prints as a whole
    // number.
    decimalFormat.setMaximumFractionDigits(0);
    decimalFormat.setMinimumFractionDigits(0);

    if (scaling > 0 && currencyUnit == null)
    {
      return "* " + decimalFormat.format(powerOf10(scaling));
    }
    else if (scaling > 0 && currencyUnit != null)
    {
      return "* " + decimalFormat.format(powerOf10(scaling)) + " " + currencyUnit.getFormatted();
    }
    else if (currencyUnit == null)
    {
      return "";
    }

    return currencyUnit.getFormatted();
  }

  /**
   * Powers 0 to 9 come from literals; any other power, e.g. 12, goes through Math.pow and gives
   * 1e12.
   */
  private static double powerOf10(int power)
  {
    switch (power)
    {
    case 0:
      return 1.0d;
    case 1:
      return 10.0d;
    case 2:
      return 100.0d;
    case 3:
      return 1000.0d;
    case 4:
      return 10000.0d;
    case 5:
      return 100000.0d;
    case 6:
      return 1000000.0d;
    case 7:
      return 10000000.0d;
    case 8:
      return 100000000.0d;
    case 9:
      return 1000000000.0d;
    default:
      return Math.pow(10d, power);
    }
  }

}
