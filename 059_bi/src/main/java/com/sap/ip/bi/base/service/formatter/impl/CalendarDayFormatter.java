/*
 * Formats and parses calendar days through one SimpleDateFormat subclass built from the mask and
 * locale, read in GMT and parsing leniently. Formatting turns a missing day into a zero-filled
 * copy of the mask, and parsing turns input made only of zeros and separators into null. The
 * public methods delegate to that formatter. parse converts java.text.ParseException into the
 * package's ParseException, and the Object variants only cast or pass through.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class CalendarDayFormatter implements ICalendarDayFormatter {

	private final SimpleDateFormat formatter;
	String                         emptyDate;
	final String                   dateFormatMask;

	public CalendarDayFormatter(String dateFormatMask, Locale locale) {
		if (dateFormatMask == null)
			throw new IllegalArgumentException();

		this.dateFormatMask = dateFormatMask;
		formatter = new SimpleDateFormat(dateFormatMask, locale) {
			private static final long serialVersionUID = -5759520735400003070L;

			@Override
			public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				// A null Date or one at epoch zero counts as no day: the mask "dd.MM.yyyy" gives
				// "00.00.0000". The string is built on first use and cached in emptyDate.
				if (date == null || date.getTime() == 0) {
					if (emptyDate == null) {
						emptyDate = dateFormatMask;
						emptyDate = emptyDate.replace('d', '0').replace('M', '0').replace('y', '0');
					}
					return new StringBuffer(emptyDate);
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

							// Input made only of zeros and separators, as in "00.00.0000", means
							// no date; "01.00.0000" goes to the normal parser.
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
						// With nothing left to read, the index stays where it began. For empty
						// text that is 0, so DateFormat.parse(String) throws and parse reports a
						// ParseException.
						pos.setIndex(text.length());
						return null;
					}
				}
			}
		};
		// GMT fixes which day a given Date shows, whatever the machine's default zone is.
		formatter.setCalendar(Calendar.getInstance(FormatterFactory.gmtTimeZone));
		formatter.setLenient(true);
	}

	public String format(Date calendarDay) {
		return formatter.format(calendarDay);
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
