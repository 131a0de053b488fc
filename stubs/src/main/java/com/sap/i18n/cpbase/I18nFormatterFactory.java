/*
 * Stand-in for the platform's internationalization service (com.sap.i18n.cpbase): a factory of
 * number formatters for one locale, backed by java.text.
 */
package com.sap.i18n.cpbase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class I18nFormatterFactory {

	private final Locale locale;

	public I18nFormatterFactory(Locale locale) {
		this.locale = locale;
	}

	public NumberFormat getNumberFormatter() {
		return NumberFormat.getNumberInstance(locale);
	}

	public NumberFormat getNumberFormatter(String pattern) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale));
	}
}
