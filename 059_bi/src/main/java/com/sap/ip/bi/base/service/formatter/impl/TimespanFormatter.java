/*
 * Formats a time span given in milliseconds with a SimpleDateFormat over a GMT calendar, and
 * parses text back to milliseconds by reading its digit groups. The constructor records, from the
 * order of h, m and s in the lowercased mask, which unit each group stands for. Spans of a day or
 * more, which a time-of-day pattern cannot show, are formatted with a placeholder hour. That
 * placeholder is then replaced by the real hour count from the integer formatter.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

class TimespanFormatter implements ITimeSpanFormatter {

	private final SimpleDateFormat    formatter;
	String                            emptyDateTime;
	final String                      timeMask;
	private final String              timeMaskLowerCase;
	/**
	 * Units of the digit groups in text order, for example [HOURS, MINUTES, SECONDS] for
	 * "HH:mm:ss" and [MINUTES, SECONDS] for "mm:ss". Its length is the number of groups parse
	 * requires.
	 */
	private Integer[]                 parseMask;
	final INumberFormatter            integerFormatter;
	/**
	 * Single Date reused by format(long) instead of allocating one per call.
	 */
	private Date                      timeContainer;

	private final static Integer      HOURS   = Integer.valueOf(0);
	private final static Integer      MINUTES = Integer.valueOf(1);
	private final static Integer      SECONDS = Integer.valueOf(2);

	public TimespanFormatter(String timeMask, Locale locale, INumberFormatter integerFormatter) {
		this.timeMask = timeMask;
		this.integerFormatter = integerFormatter;

		timeMaskLowerCase = timeMask.toLowerCase(Locale.ENGLISH);

		int hoursPos = timeMaskLowerCase.indexOf('h');
		int minutesPos = timeMaskLowerCase.indexOf('m');
		int secondsPos = timeMaskLowerCase.indexOf('s');

		TreeMap<Integer, Integer> sort = new TreeMap<Integer, Integer>();
		if (hoursPos != -1) sort.put(Integer.valueOf(hoursPos), HOURS);
		if (minutesPos != -1) sort.put(Integer.valueOf(minutesPos), MINUTES);
		if (secondsPos != -1) sort.put(Integer.valueOf(secondsPos), SECONDS);
		parseMask = sort.values().toArray(new Integer[0]);

		formatter = new SimpleDateFormat(timeMask, locale) {
			private static final long serialVersionUID = 4533770675151423762L;

			@Override
			public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
				// Zero or null formats as, for example, "00:00:00" for "HH:mm:ss"; the string is
				// built once and cached.
				if (date == null || date.getTime() == 0) {
					if (emptyDateTime == null) {
						emptyDateTime = TimespanFormatter.this.timeMask;
						emptyDateTime = emptyDateTime.replace('s', '0').replace('m', '0').replace('H', '0')
						        .replace('h', '0');
					}
					return new StringBuffer(emptyDateTime);
				} else {
					long timeValue = date.getTime();

					// A negative span shorter than a day is formatted by absolute value with a '-'
					// prepended, so -90000 with "HH:mm:ss" gives "-00:01:30".
					if (timeValue < 0 && timeValue > -86400000) {
						StringBuffer result = super.format(new Date(-timeValue), toAppendTo, pos);
						result.insert(0, "-");
						return result;
					} else if (timeValue < 86400000 && timeValue > -86400000) {
						return super.format(date, toAppendTo, pos);
					} else {
						boolean negative = timeValue < 0;
						if (negative) {
							timeValue = -timeValue;
						}

						// Example: 90000000 ms (25 h) gives hours 25 and every other field 0. The
						// marker stays 23, timeValue becomes 82800000 and formats as "23:00:00",
						// and then "23" is replaced by the formatted 25.
						long hours = timeValue / 3600000;
						long minutes = (timeValue % 3600000) / 60000;
						long seconds = (timeValue % 60000) / 1000;
						long milliseconds = timeValue % 1000;

						// pick an hour value below 24 that does not collide with the other fields,
						// so it can be located in the output and replaced by the real hour count
						long hoursMarker = 23;

						// Each check moves the marker past one colliding field value. With only
						// three other fields, three checks always leave a free value; for example,
						// seconds 23 and minutes 22 give a marker of 21.
						if (seconds == hoursMarker || minutes == hoursMarker || milliseconds == hoursMarker) {
							hoursMarker--;
						}

						if (seconds == hoursMarker || minutes == hoursMarker || milliseconds == hoursMarker) {
							hoursMarker--;
						}

						if (seconds == hoursMarker || minutes == hoursMarker || milliseconds == hoursMarker) {
							hoursMarker--;
						}

						timeValue += (hoursMarker - hours) * 3600000;

						StringBuffer result = super.format(new Date(timeValue), toAppendTo, pos);

						int index = result.toString().indexOf(Long.toString(hoursMarker));

						if (index >= 0) {
							// The marker is two digits (20 to 23), so exactly two characters are
							// swapped for the full hour count.
							result.replace(index, index + 2, integerFormatter.format(hours));
						}

						if (negative) {
							result.insert(0, "-");
						}

						return result;
					}
				}
			}

			/**
			 * Parsing is done by the outer parse(String) instead.
			 */
			@Override
			public Date parse(String text, ParsePosition pos) {
				throw new UnsupportedOperationException();
			}
		};
		// GMT with no daylight offset makes a millisecond value print as that many hours, minutes
		// and seconds after midnight.
		Calendar calendar = Calendar.getInstance(FormatterFactory.gmtTimeZone);
		calendar.set(Calendar.DST_OFFSET, 0);
		formatter.setCalendar(calendar);
		formatter.setLenient(true);
	}

	public String format(long timeSpan) {
		if (timeContainer == null) {
			timeContainer = new Date(timeSpan);
		} else {
			timeContainer.setTime(timeSpan);
		}
		return formatter.format(timeContainer);
	}

	public long parse(String text) throws ParseException {
		if (text != null && text.length() > 0) {
			int[] values = new int[4];
			int valuesCount = 0;
			boolean negative = false;

			// Each pass skips non-digits, reads one digit run into values and breaks. At most four
			// runs are stored, and trailing non-digits add nothing.
			for (int beginIndex = 0, size = text.length(); beginIndex < size && valuesCount <= 3; beginIndex++) {

				while (beginIndex < size) {
					char c = text.charAt(beginIndex);

					if (c >= '0' && c <= '9') {
						break;
					}

					beginIndex++;
				}

				int numberStart = beginIndex;

				while (beginIndex < size) {
					char c = text.charAt(beginIndex);

					if (c < '0' || c > '9') {
						String number = (String) text.subSequence(numberStart, beginIndex);
						int value = Integer.parseInt(number);
						if (numberStart > 0) {
							c = text.charAt(numberStart - 1);

							// A '-' before a number makes the whole span negative. Example: "-01:30"
							// with "mm:ss" gives -(60 + 30) = -90 seconds.
							if (c == '-') {
								negative = true;
							}
						}
						values[valuesCount++] = value;
						break;
					} else if (beginIndex == size - 1) {
						String number = (String) text.subSequence(numberStart, beginIndex + 1);
						int value = Integer.parseInt(number);
						if (numberStart > 0) {
							c = text.charAt(numberStart - 1);

							if (c == '-') {
								negative = true;
							}
						}
						values[valuesCount++] = value;
						beginIndex = size;
						break;
					}

					beginIndex++;
				}

			}

			// Too few or too many groups fail: "1:30" against "HH:mm:ss" gives two values for
			// three units.
			if (parseMask.length != valuesCount) {
				throw new ParseException("Invalid numbers, format expected: " + timeMaskLowerCase);
			}

			long timespan = 0;

			for (int i = 0; i < valuesCount; i++) {
				// Reference comparison works because parseMask holds the same HOURS, MINUTES and
				// SECONDS objects. Example: "01:30:15" with "HH:mm:ss" gives 3600 + 1800 + 15 =
				// 5415 s, returned as 5415000 ms.
				if (parseMask[i] == SECONDS) {
					timespan += values[i];
				} else if (parseMask[i] == MINUTES) {
					timespan += values[i] * 60;
				} else if (parseMask[i] == HOURS) {
					timespan += (values[i] * 60 * 60);
				}
			}

			return negative ? -(timespan * 1000) : (timespan * 1000);
		} else {
			// Null or empty text parses as a zero-length span.
			return 0;
		}
	}

	public String formatObject(Object value) {
		return format(((Long) value).longValue());
	}

	public Object parseObject(String source) throws ParseException {
		return new Long(parse(source));
	}
}
