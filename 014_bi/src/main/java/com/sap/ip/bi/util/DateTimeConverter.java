package com.sap.ip.bi.util;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts a date value from external format to internal format and back.
 */
public class DateTimeConverter {
	/**
	 * The GMT time zone ID representation for converter operations.
	 */
	static TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

	/**
	 * Converts a calendar day value (date) to a string.
	 *
	 * @param gmtCalendar The GMT calendar.
	 * @param calendarDay The calendar day.
	 *
	 * @return The corresponding string.
	 */
	public static String calendarDayToString(Calendar gmtCalendar, Date calendarDay) {
		// no date - return empty string
		if(calendarDay == null)
			return "";

		// check if gmt calendar matches that required by the converter
		if(gmtCalendar != null && gmtTimeZone.getID().equals(gmtCalendar.getTimeZone().getID()) ) {
			// extract date parts
            gmtCalendar.setTime(calendarDay);
            int year  = gmtCalendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero (January is 0), so one is added to get 1 to 12 in
            // the output.
            int month = gmtCalendar.get(Calendar.MONTH)+1;
            int day   = gmtCalendar.get(Calendar.DAY_OF_MONTH);

	        // create result string - zero filling
	        BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(DateTimeConverter.class, 6);

	        // These three checks pad the year to four digits. Year 7 gets three zeros ("0007"),
	        // year 85 gets two and year 999 gets one. With month and day, 1 March 2024 becomes
	        // "20240301".
	        if(year<=9) {
	            result.append('0');
            }

	        if(year<=99) {
	            result.append('0');
            }

	        if(year<=999) {
	            result.append('0');
            }

	        result.append(year);

	        if(month<=9) {
	            result.append('0');
            }

	        result.append(month);

	        if(day<=9) {
            	result.append('0');
            }

	        result.append(day);

		    // return result string
		    return result.resolveAndRelease();
		}

		// default to calendar generated internally
		return calendarDayToString(Calendar.getInstance(gmtTimeZone),calendarDay);
	}

	/**
	 * Converts a time span (time) in milliseconds to a string.
	 *
	 * @param timeSpan The time span value (time of day).
	 *
	 * @return The corresponding string.
	 */
	public static String timeSpanToString(long timeSpan) {
		// no time - return empty string
		if(timeSpan == 0)
			return "";

		// extract time parts
		long h = timeSpan/(60*60*1000);
		// Whole hours are removed before minutes are taken. For example, 3,723,500 ms gives h=1,
		// min=2, s=3 and renders as "010203". Hours are not wrapped at 24.
		timeSpan -= h*60*60*1000;
		long min = timeSpan/(60*1000);
		timeSpan -= min*60*1000;
		long s   = timeSpan/1000;                   // milliseconds are dropped

		// create result string - zero filling
		BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(DateTimeConverter.class, 6);

		if(h<=9)
			result.append('0');
		result.append(h);

		if(min<=9)
			result.append('0');

		result.append(min);

		if(s<=9)
			result.append('0');

		result.append(s);

		// return result string
		return result.resolveAndRelease();
	}

	/**
	 * Converts a date/time value to a string.
	 *
	 * @param gmtCalendar The GMT calendar.
	 * @param dateTime The date time.
	 *
	 * @return The corresponding string.
	 */
	public static String dateTimeToString(Calendar gmtCalendar, Date dateTime) {
		// no date/time - return empty string
		if(dateTime == null)
			return "";

		// check if GMT calendar matches that required by the converter
		if(gmtCalendar != null && gmtTimeZone.getID().equals(gmtCalendar.getTimeZone().getID()) ) {
			// need both date and time
			return
				calendarDayToString(gmtCalendar,dateTime) +
				' ' +
				timeSpanToString((dateTime.getTime()%(24*60*60*1000)+24*60*60*1000)%(24*60*60*1000));
		}

		// default to calendar generated internally
		return dateTimeToString(Calendar.getInstance(gmtTimeZone),dateTime);
	}

	/**
	 * Converts a string to a calendar day value.
	 *
	 * @param gmtCalendar The GMT based calendar.
	 * @param str The string to be converted.
	 *
	 * @return The calendar day.
	 */
	public static final Date stringToCalendarDay(Calendar gmtCalendar, String str) {
		if(str == null)
			return null;

		// verify calendar
		if(gmtCalendar != null && gmtTimeZone.getID().equals(gmtCalendar.getTimeZone().getID())) {
			// extract date parts
			if(str == null || str.length() != 8 || "00000000".equals(str))
				return null;

			// set the date on the GMT calendar, starting at midnight
			gmtCalendar.clear();
			// clear() runs first so that hour, minute, second and millisecond are zero and the
			// result is midnight GMT. set() takes a zero-based month, hence the minus one.
			gmtCalendar.set(
					Integer.parseInt(str.substring(0, 4)),
					Integer.parseInt(str.substring(4, 6)) - 1,
					Integer.parseInt(str.substring(6, 8)));

					return gmtCalendar.getTime();
		}

		// default to calendar generated internally
		return stringToCalendarDay(Calendar.getInstance(gmtTimeZone),str);
	}

	/**
	 * Converts a string to a time span.
	 *
	 * @param str The string to be converted.
	 *
	 * @return The time span (time of day).
	 */
	public static long stringToTimeSpan(String str) {
		// Input shorter than six characters gives 0, the same value timeSpanToString renders as
		// "".
		if(str == null || str.length() < 6)
			return 0;

		// Hours take every character before the last four. "123045" gives 12 h 30 min 45 s
		// (45,045,000 ms), and longer strings allow more than two hour digits.
		int offset = str.length() - 4;
		int h   = Integer.parseInt(str.substring(0, offset));
		int min = Integer.parseInt(str.substring(offset, offset + 2));
		int s   = Integer.parseInt(str.substring(offset + 2, offset +4));

		return ((60*h+min)*60+s)*1000;
	}

	/**
	 * Converts a string to a date/time value,
	 * assuming the date and the time parts are separated by a blank.
	 *
	 * @param gmtCalendar The GMT based calendar.
	 * @param str The string to be converted.
	 *
	 * @return The date/time value.
	 */
	public static Date stringToDateTime(Calendar gmtCalendar, String str) {
		if(str == null || str.length() == 0)
			return null;

		// find the separator
		int sep = str.indexOf(' ');
		Date result = null;

		if(sep >= 0) {
			// date and time parts available
			result = DateTimeConverter.stringToCalendarDay(gmtCalendar,str.substring(0,sep));
			long l = DateTimeConverter.stringToTimeSpan(str.substring(sep+1));

			// If the date part yields no date (wrong length or "00000000"), the time span alone is
			// taken as milliseconds since the epoch.
			if(result == null) {
				result = new Date(l);
			}
			else {
				// Adds the time of day to the midnight GMT value returned for the date part.
				result.setTime(result.getTime()+l);
			}
		}
		else {
			// date part only
			result = DateTimeConverter.stringToCalendarDay(gmtCalendar,str);
		}

		// return converted result
		return result;
	}
}
