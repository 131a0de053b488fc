/*
 * Turns a result-set data cell into display text, using the query view's presentation settings and
 * the result set's date, time span and number formatters. getValueString yields the bare value.
 * getFormattedValue adds currency or unit text, a percent sign and brackets for virtual entries.
 * getFormattedCurrencyUnitScaling builds the scaling and unit caption. All of them share the
 * result set's number formatter and set its fraction digits before formatting, so that setting
 * carries over between calls.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormatter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCellFormattingSource;

public final class RsDataCellFormatter implements IRsDataCellFormatter {
	/**
	 * Supplies the query view settings (zero presentation, exception texts, mixed-value flag) and
	 * every formatter used here.
	 */
	private final IResultSetBase resultSet;

	public RsDataCellFormatter(IResultSetBase resultSet) {
		this.resultSet = resultSet;
	}

	@Override
	public String getValueString(IRsDataCellFormattingSource dataCell) {
		String value = getValueStringInternal(dataCell);
		// Brackets are added only to non-empty text, so an empty value stays empty; a virtual cell
		// whose value is 12 becomes [12].
		if (dataCell.getHasVirtualEntry() && null != value && value.length() > 0)
			return "[" + value + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		else
			return value;
	}

	/**
	 * Checks run in a fixed order. NULL and NO_PRESENTATION give an empty string, and any
	 * exception other than NORMAL or ZERO gives its exception text. A ZERO cell may then use the
	 * zero presentation, and only after that is the value formatted by type.
	 */
	private String getValueStringInternal(final IRsDataCellFormattingSource dataCell) {
		ValueException valueException = dataCell.getValueException();
		ValueType valueType = dataCell.getValueType();

		if (valueException == ValueException.NULL || valueException == ValueException.NO_PRESENTATION)
			return ""; //$NON-NLS-1$

		// Any other value exception is shown as its exception text
		if (valueException != ValueException.NORMAL && valueException != ValueException.ZERO) {
			return resultSet.getQueryView().getValueExceptionText(valueException);
		}

		// Zero presentation applies only to cells not open for data entry, so input cells still
		// show a formatted zero; a setting other than EMPTY_STRING or CUSTOM_STRING falls through
		// to normal formatting.
		if ((valueException == ValueException.ZERO) && (!dataCell.isDataEntryEnabled())) {
			final DataCell.ZeroPresentation zeroPresentationSetting = resultSet.getQueryView().getZeroPresentation();
			if (zeroPresentationSetting == DataCell.ZeroPresentation.EMPTY_STRING) {
				return ""; //$NON-NLS-1$
			} else if (zeroPresentationSetting == DataCell.ZeroPresentation.CUSTOM_STRING) {
				return resultSet.getQueryView().getZeroPresentationCustomString();
			}
		}

		// The value is ValueException.NORMAL or ValueException.ZERO without a special zero
        // presentation, so it is formatted 'normally'.
		if (valueType == ValueType.DATE_TIME) {
			return resultSet.getDateTimeFormatter().format(dataCell.getDate());
		} else if (valueType == ValueType.CALENDAR_DAY) {
			return resultSet.getCalendarDayFormatter().format(dataCell.getDate());
		} else if (valueType == ValueType.TIMESPAN) { // TimeSpans
			return resultSet.getTimeSpanFormatter().format(dataCell.getTimeSpan());
		} else if (valueType == ValueType.PERCENT) {
			IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
			// Percent values with mixed currencies or units need the cell to be an
			// RsDataCellOptSpeed, or the cast throws ClassCastException. They use a completed list
			// calculation value, otherwise the base formatted value; other percent values fall
			// through to the numeric path.
			if (currencyUnit != null && (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit())) {
				RsDataCellOptSpeed rsdatacellopt = (RsDataCellOptSpeed)dataCell;
				if (rsdatacellopt.getListCalculationValue() != null && rsdatacellopt.getListCalculationValue().isCompleted()) {
					double value = rsdatacellopt.getListCalculationValue().getValue();
					this.setDecimalFormat(dataCell);
					return resultSet.getNumberFormatter().format(value);
				} else {
					return rsdatacellopt.getBaseFormattedValue();
				}
			}
		}

		// See if it's a string
		if (valueType.isString()) {
			return dataCell.getBaseValueString();
		}

		// must be a double value
		double value = dataCell.getRoundedValue();

		// Must run before format because the shared formatter keeps whatever fraction digits the
		// previous cell set.
		this.setDecimalFormat(dataCell);

		return resultSet.getNumberFormatter().format(value);

	}

	private void setDecimalFormat(final IRsDataCellFormattingSource dataCell) {
		int decimals = dataCell.getDecimalPlaces();
		resultSet.getNumberFormatter().setMaximumFractionDigits(decimals);
		resultSet.getNumberFormatter().setMinimumFractionDigits(decimals);
	}

	@Override
	public String getFormattedValue(IRsDataCellFormattingSource dataCell) {
		ResultSet.ValueException valueException = dataCell.getValueException();
		if ((valueException == ValueException.NULL) || (valueException == ValueException.NO_PRESENTATION)) {
			return "";
		}

		if ((valueException != ValueException.NORMAL) && (valueException != ValueException.ZERO)) {
			// NO_OPERATION gets the query view's exception text through getValueStringInternal;
			// other exceptions defer to the cell's own getValueString.
			if (valueException == ValueException.NO_OPERATION) {
				return getValueStringInternal(dataCell);
			}
			return dataCell.getValueString();

		}

		ValueType valueType = dataCell.getValueType();
		// Dates, times and strings are shown without a unit.
		if (valueType.isDateTime() || valueType.isString()) {
			return dataCell.getValueString();
		}

		boolean addPercentSuffixIfNeeded = true;

		IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
		String sValue = null;
		String sBefore = null;
		String sAfter = null;
		String formattedValue = null;

		// Without a currency or unit the plain value is used, and the percent suffix below can
		// still be added.
		if ((currencyUnit == null) || (currencyUnit.isEmpty())) {
			formattedValue = getValueStringInternal(dataCell);
		} else {
			// Zeros with a zero presentation other than 'NORMAL' are shown via getValueString
			if ((valueException == ValueException.ZERO) && (!dataCell.isDataEntryEnabled())) {
				DataCell.ZeroPresentation zeroPresentationSetting = resultSet.getQueryView().getZeroPresentation();
				if (zeroPresentationSetting != DataCell.ZeroPresentation.NORMAL) {
					formattedValue = dataCell.getValueString();
					return formattedValue;
				}
			}
			sBefore = currencyUnit.getPrefix();
			sAfter = currencyUnit.getSuffix();
			// A prefix starting with "1 /" is dropped and the formatted currencies are used as suffix.
			if (sBefore.startsWith("1 /")) {
				sBefore = "";
				sAfter = currencyUnit.getFormattedCurrencies();
			}
			if (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit()) {
				// With mixed values the number appears only if the query view asks for it;
				// otherwise sValue stays null and only the unit text is shown.
				if (resultSet.getQueryView().showNumbersForMixedValues() == true) {
					sValue = getValueStringInternal(dataCell);
				}
				addPercentSuffixIfNeeded = false; // The percent sign doesn't appear when we have mixed units.
			} else {
				sValue = getValueStringInternal(dataCell);
			}

			// Parts are joined with single spaces and a null value is left out: prefix P, value
			// 12.00 and suffix S give P 12.00 S, and with a null value just P S.
			if (!sBefore.equals("") && !sAfter.equals("")) { // both prefix and suffix
				formattedValue = (sValue == null) ? sBefore : sBefore + " " + sValue;
				formattedValue += " " + sAfter;
			} else if (sBefore.equals("") && sAfter.equals("")) {// none
				formattedValue = (sValue == null) ? "" : sValue;
			} else if (!sBefore.equals("")) { // prefix only
				formattedValue = (sValue == null) ? sBefore : sBefore + " " + sValue;
			} else { // suffix only
				formattedValue = (sValue == null) ? sAfter : sValue + " " + sAfter;
			}
		}

		// The suffix needs non-empty text, so 12.50 becomes 12.50 %, while an empty result stays
		// empty.
		if (addPercentSuffixIfNeeded && valueType == ValueType.PERCENT && formattedValue.length() != 0) {
			formattedValue += " %";
		}

		// Unlike getValueString, brackets are added here whatever the text length, so an empty
		// result becomes [].
		if (dataCell.getHasVirtualEntry()) {
			return "[" + formattedValue + "]";
		} else {
			return formattedValue;
		}
	}

	@Override
	public String getFormattedCurrencyUnitScaling(IRsDataCellFormattingSource dataCell) {
		ValueType valueType = dataCell.getValueType();
		int scaling = dataCell.getScalingFactor();
		IRsCurrencyUnit currencyUnit = dataCell.getCurrencyUnit();
		return getFormattedCurrencyUnitScaling(valueType, scaling, currencyUnit);
	}

	@Override
	public String getFormattedCurrencyUnitScaling(ValueType valueType, int scaling, IRsCurrencyUnit currencyUnit) {
		INumberFormatterBase formatter = resultSet.getNumberFormatter();
		// Percent always yields %, and a negative scaling without a unit yields null rather than
		// an empty string.
		if (valueType == ValueType.PERCENT) {
			return "%";
		} else if (scaling < 0 && currencyUnit == null) {
			return null;
		}

		// Zero fraction digits make the scaling factor print as a whole number, e.g. scaling 3
		// formats 1000.
		formatter.setMaximumFractionDigits(0);
		formatter.setMinimumFractionDigits(0);
		if (scaling > 0 && currencyUnit == null) {
			return "* " + formatter.format(powerOf10(scaling));
		} else if (scaling > 0 && currencyUnit != null) {
			return "* " + formatter.format(powerOf10(scaling)) + " " + currencyUnit.getFormatted();
		} else if (currencyUnit == null) {
			return "";
		} else {
			return currencyUnit.getFormatted();
		}
	}

	/**
	 * Exact constants cover 0 to 9; any other power, including negatives, goes through Math.pow.
	 */
	private static double powerOf10(int power) {
		switch (power) {
		case 0:
			return 1;
		case 1:
			return 10;
		case 2:
			return 100;
		case 3:
			return 1000;
		case 4:
			return 10000;
		case 5:
			return 100000;
		case 6:
			return 1000000;
		case 7:
			return 10000000;
		case 8:
			return 100000000;
		case 9:
			return 1000000000;
		default:
			return Math.pow(10, power);
		}
	}
}
