package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converter for {@link Date} objects.
 */
public class DateConverter implements ITypeConverter {

	/**
	 * Fixed to GMT so that writing and reading a day give the same digits whatever the default
	 * time zone.
	 */
	private static TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (from.equals(Date.class) && to.equals(String.class))
			return true;
		if (to.equals(Date.class) && from.equals(String.class))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// The direction is picked from the runtime type of value, not from. A null value takes the
		// parse branch and returns null.
		if (value instanceof Date) {
			return calendarDayToString((Date) value);
		} else {
			return stringToCalendarDay((String) value);
		}
	}

	/**
	 * Parses a string that represents a {@link Date} into a Date object.
	 * 
	 * @param value
	 *            The string that represents a {@link Date}. <code>00000000</code>,
	 *            <code>null</code> and strings not of length 8 (e.g. "") represent a placeholder/blank value and will
	 *            be parsed as <code>null</code> Date value.
	 * @return A Date object that holds the time in GMT time zone.
	 */
	public static Date stringToCalendarDay(String value) {
		if (value == null || value.length() != 8 || "00000000".equals(value)) {
			return null;
		} else {
			// Set up calendar with GMT time zone
			Calendar calendar = Calendar.getInstance(gmtTimeZone);
			// The string month is 1-based and the Calendar month is 0-based. Time-of-day fields
			// keep the current GMT time. Non-digit input throws NumberFormatException.
			calendar.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(4, 6)) - 1,
					Integer.parseInt(value.substring(6, 8)));
			return calendar.getTime();
		}
	}

	/**
	 * Writes yyyyMMdd in GMT, for example 5 March 2024 gives "20240305". Null gives "", which
	 * stringToCalendarDay reads back as null.
	 */
	public static String calendarDayToString(Date calendarDay) {
		if (calendarDay == null) {
			return "";
		} else {
			Calendar calendar = Calendar.getInstance(gmtTimeZone);
			calendar.setTime(calendarDay);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			StringBuffer result = new StringBuffer(6);
			// Pads the year to four digits, so year 987 gives "0987".
			if (year <= 9)
				result.append('0');
			if (year <= 99)
				result.append('0');
			if (year <= 999)
				result.append('0');
			result.append(year);
			if (month <= 9)
				result.append('0');
			result.append(month);
			if (day <= 9)
				result.append('0');
			result.append(day);
			return result.toString();
		}
	}

}
