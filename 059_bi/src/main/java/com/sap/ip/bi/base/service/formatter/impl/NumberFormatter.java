/*
 * Formats and parses numbers through a StrictNumberFormatter configured with caller-chosen decimal
 * and grouping separators. The value type fixed at construction decides what parseObject returns:
 * INTEGER goes through parseInteger to a Long, and any other type goes through parseDouble to a
 * Double. The getters and setters pass straight to the wrapped DecimalFormat, so changes to
 * grouping, fraction digits or affixes affect every later format and parse call.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class NumberFormatter implements INumberFormatterBase {

	/**
	 * Created with the default locale's pattern; its separators are replaced in the constructor.
	 */
	private final DecimalFormat  decimalFormatter;
	/**
	 * Kept separately so parseDouble can look for a repeated decimal symbol before parsing.
	 */
	private final char           decimalSymbol;
	private final ValueType valueType;

	public NumberFormatter(ValueType valueType, char decimalSymbol, char groupingSymbol) {
		this.decimalSymbol = decimalSymbol;
		decimalFormatter = new StrictNumberFormatter();
		decimalFormatter.setDecimalFormatSymbols(getDecimalFormatSymbols(decimalSymbol, groupingSymbol));
		this.valueType = valueType;
	}

	private DecimalFormatSymbols getDecimalFormatSymbols(char decimalSymbol, char groupingSymbol) {
		// Only the two separators are set; the other symbols, such as the minus sign, come from
		// the default locale.
		DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols();
		decimalSymbols.setDecimalSeparator(decimalSymbol);
		decimalSymbols.setGroupingSeparator(groupingSymbol);
		return decimalSymbols;
	}

	public String formatObject(Object value) {
		if (value == null) {
			return "";
		} else if (value instanceof Integer) {
			return format(((Integer) value).longValue());
		} else if (value instanceof Long) {
			return format(((Long) value).longValue());
		} else if (value instanceof Double) {
			return format(((Double) value).doubleValue());
		} else if (value instanceof Float) {
			return format(((Float) value).floatValue());
		}
		// Types other than Integer, Long, Double and Float produce null rather than text.
		return null;
	}

	public Object parseObject(String source) throws ParseException {
		if (valueType == ValueType.INTEGER)
			return new Long(parseInteger(source));
		else
			return new Double(parseDouble(source));

	}

	public String format(long number) {
		return decimalFormatter.format(number);
	}

	public String format(double number) {
		return decimalFormatter.format(number);
	}

	public int getGroupingSize() {
		return decimalFormatter.getGroupingSize();
	}

	public int getMaximumFractionDigits() {
		return decimalFormatter.getMaximumFractionDigits();
	}

	public int getMinimumFractionDigits() {
		return decimalFormatter.getMinimumFractionDigits();
	}

	public String getNegativePrefix() {
		return decimalFormatter.getNegativePrefix();
	}

	public String getNegativeSuffix() {
		return decimalFormatter.getNegativeSuffix();
	}

	public String getPositivePrefix() {
		return decimalFormatter.getPositivePrefix();
	}

	public String getPositiveSuffix() {
		return decimalFormatter.getPositiveSuffix();
	}

	public boolean isGroupingUsed() {
		return decimalFormatter.isGroupingUsed();
	}

	public double parseDouble(String source) throws ParseException {
		// A second decimal symbol is rejected up front: with ',' as the decimal symbol, "1,5,3"
		// throws ParseException.
		int decPosition = source.indexOf(decimalSymbol);

		if (decPosition >= 0) {
			int position = source.indexOf(decimalSymbol, decPosition + 1);

			if (position > 0)
				throw new ParseException();
		}

		try {
			Number number = decimalFormatter.parse(source);

			// DecimalFormat may return a Long or a Double, so doubleValue normalizes either one.
			return number.doubleValue();
		} catch (java.text.ParseException e) {
			throw new ParseException();
		}
	}

	public long parseInteger(String source) throws ParseException {
		try {
			Number number = decimalFormatter.parse(source);

			// Fractional input is truncated, not rejected: with '.' as the decimal symbol, "12.7"
			// returns 12.
			return number.longValue();
		} catch (java.text.ParseException e) {
			throw new ParseException();
		}
	}

	public void setGroupingSize(int newValue) {
		decimalFormatter.setGroupingSize(newValue);
	}

	public void setGroupingUsed(boolean newValue) {
		decimalFormatter.setGroupingUsed(newValue);
	}

	public void setMaximumFractionDigits(int newValue) {
		decimalFormatter.setMaximumFractionDigits(newValue);
	}

	public void setMinimumFractionDigits(int newValue) {
		decimalFormatter.setMinimumFractionDigits(newValue);
	}

	public void setNegativePrefix(String newValue) {
		decimalFormatter.setNegativePrefix(newValue);
	}

	public void setNegativeSuffix(String newValue) {
		decimalFormatter.setNegativeSuffix(newValue);
	}

	public void setPositivePrefix(String newValue) {
		decimalFormatter.setPositivePrefix(newValue);
	}

	public void setPositiveSuffix(String newValue) {
		decimalFormatter.setPositiveSuffix(newValue);
	}
}
