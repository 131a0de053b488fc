/*
 * A DecimalFormat whose parse(String) first checks every character against digits, spaces and the
 * current decimal, grouping and minus symbols, and only then hands the text to DecimalFormat.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

class StrictNumberFormatter extends DecimalFormat {
	private static final long serialVersionUID = 7294905696394889684L;

	public StrictNumberFormatter() {
		super();
	}

	public StrictNumberFormatter(String pattern) {
		super(pattern);
	}

	public StrictNumberFormatter(String pattern, DecimalFormatSymbols symbols) {
		super(pattern, symbols);
	}

	/**
	 * Rejects any character other than digits, spaces and the decimal, grouping and minus symbols
	 * before delegating to the lenient DecimalFormat parsing.
	 */
	@Override
	public Number parse(String source) throws ParseException {
		char decimalChar = getDecimalFormatSymbols().getDecimalSeparator();
		char groupingChar = getDecimalFormatSymbols().getGroupingSeparator();
		char minusChar = getDecimalFormatSymbols().getMinusSign();

		// The check covers the whole string: "12a" fails at index 2, where DecimalFormat alone
		// would return 12.
		for (int i = 0, size = source.length(); i < size; i++) {
			char character = source.charAt(i);

			switch (character) {
				case '0' :
				case '1' :
				case '2' :
				case '3' :
				case '4' :
				case '5' :
				case '6' :
				case '7' :
				case '8' :
				case '9' :
				case ' ' : //spaces are left to DecimalFormat
					break;
				default :
					// The symbols are read on each call, so separators set after construction, as
					// NumberFormatter sets them, take effect.
					if (character != decimalChar && character != groupingChar && character != minusChar) {
						throw new ParseException("Invalid number format", i);
					}
					
					break;
			}
		}

		return super.parse(source);
	}
}
