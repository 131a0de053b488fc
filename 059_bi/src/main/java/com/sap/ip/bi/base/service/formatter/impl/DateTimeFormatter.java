/*
 * Formats and parses date-times with one SimpleDateFormat subclass built from the mask and locale,
 * using the supplied time zone and lenient parsing. Missing values format as a zero-filled mask,
 * and input made only of zeros and separators parses to null, the same way as the calendar-day
 * formatter. The public parse converts java.text.ParseException into the package's ParseException.
 * The Object methods cast to Date or pass through.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class DateTimeFormatter implements IDateTimeFormatter {

	private final SimpleDateFormat formatter;
	private String                 emptyDateTime;
	private final String           dateFormatMask;

	public DateTimeFormatter(String dateTimeFormatMask, Locale locale, TimeZone timeZone) {
		dateFormatMask = dateTimeFormatMask;
		formatter = new SimpleDateFormat(dateTimeFormatMask, locale) {
			private static final long serialVersionUID = -1010068731206603801L;

			@Override
			public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				// For "dd.MM.yyyy HH:mm:ss", a null or epoch-zero Date gives "00.00.0000
				// 00:00:00". The string is built once and cached in emptyDateTime.
				if (date == null || date.getTime() == 0) {
					if (emptyDateTime == null) {
						emptyDateTime = dateFormatMask;
						emptyDateTime = emptyDateTime.replace('d', '0').replace('M', '0').replace('y', '0')
						        .replace('s', '0').replace('m', '0').replace('H', '0').replace('h', '0');
					}
					return new StringBuffer(emptyDateTime);
				} else {
					return super.format(date, toAppendTo, pos);
				}
			}

			@Override
			public Date parse(String text, ParsePosition pos) {
				if (text == null) {
					return null;
				} else {
					if (text.length() - pos.getIndex() != 0) {
						boolean nullDate = true;

						for (int i = pos.getIndex(), size = text.length(); i < size && nullDate; i++) {
							char character = text.charAt(i);

							if (character != '0' && character != '-' && character != '.'
							    && character != ':' && character != '/' && character != '\'') {
								nullDate = false;
							}
						}

						if (nullDate) {
							pos.setIndex(text.length());
							return null;
						} else {
							return super.parse(text, pos);
						}
					} else {
						// Empty text leaves the index at 0, so DateFormat.parse(String) throws and
						// parse reports ParseException. Null text does the same, because the
						// branch above returns without moving the index.
						pos.setIndex(text.length());
						return null;
					}
				}
			}
		};

		// Fields are read and written in the given zone rather than the default one.
		formatter.setCalendar(Calendar.getInstance(timeZone));
		formatter.setLenient(true);
	}

	public String format(Date date) {
		return formatter.format(date);
	}

	public Date parse(String string) throws ParseException {
		try {
			return formatter.parse(string);
		} catch (java.text.ParseException p) {
			throw new ParseException();
		}
	}

	public String formatObject(Object value) {
		return format((Date) value);
	}

	public Object parseObject(String source) throws ParseException {
		return parse(source);
	}
}
