/*
 * Compares global date-time containers at the precision the column's timeFormat option asks for:
 * the calendar day only, day plus hour and minute, or the full content through the inherited
 * compareContent. Day and time fields are read from Calendars built in the current session's time
 * zone and locale, so two timestamps fall on the same day or minute as the session user sees them.
 * Each precision has a container-level method that orders a null container first and a
 * Timestamp-level method that does the same for null content before comparing fields. Results are
 * field differences, so only their sign is meaningful.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

public class CctGlobalDateTimeComparator extends CctDateTimeComparator{

	private static final long serialVersionUID = -2721830415397208834L;

	/**
	 * Option name that selects the precision; the three values below pick day, minute or full
	 * precision, and any other value is passed over.
	 */
	private static final String TIME_FORMAT ="timeFormat";
	private static final String TIME_FORMAT_NONE ="none";
	private static final String TIME_FORMAT_HOURS_AND_MINUTES = "hoursAndMinutes";
	private static final String TIME_FORMAT_HOURS_MINUTES_AND_SECONDS = "hoursMinutesAndSeconds";
	
	@Override
	public int compare(CctDateTime timestamp1, CctDateTime timestamp2,
			Collection<FormattingOption> options) {
		
		// The first timeFormat option with a recognized value decides. An option with an unknown
		// value does not stop the scan, and with no match the full content comparison below is
		// used, the same as for hoursMinutesAndSeconds.
		for (FormattingOption option : options)
		{
			if (TIME_FORMAT.equals(option.getOptionName())) {
				String value = option.getOptionValue();
				if (TIME_FORMAT_NONE.equals(value)) {
					return compareDate(timestamp1, timestamp2);
				} else if (TIME_FORMAT_HOURS_AND_MINUTES.equals(value)) {
					return compareDateTime(timestamp1, timestamp2);
				} else if (TIME_FORMAT_HOURS_MINUTES_AND_SECONDS.equals(value)) {
					return compareContent(timestamp1, timestamp2);
				}
			}
		}
		
		return compareContent(timestamp1, timestamp2);
	}
	
	private int compareDate(CctDateTime timestamp1, CctDateTime timestamp2) {
		if (timestamp1 != null && timestamp2 != null) {
			// getContent may itself return null; the Timestamp overload applies the same
			// nulls-first rule to it.
			Timestamp ts1 = timestamp1.getContent();
			Timestamp ts2 = timestamp2.getContent();
			return compareDate(ts1, ts2);
		} else if (timestamp1 == null && timestamp2 == null) {
			return 0;
		} else if (timestamp1 == null) {
			return -1;
		}
		// timestamp2 == null
		return 1;
	}
	
	/**
	 * Orders by local calendar day only, so 08:00 and 23:59 on the same day return 0.
	 */
	private int compareDate(Timestamp ts1, Timestamp ts2) {
		if (ts1 != null && ts2 != null) {
			// Time zone and locale are fetched on every call, so near midnight the same pair can
			// compare differently for sessions in different zones.
			final Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
			final TimeZone tZone = WDResourceHandler.getCurrentSessionTimeZone();
			
			Calendar cal1 = Calendar.getInstance(tZone, sessionLocale);
			cal1.setTimeInMillis(ts1.getTime());
			Calendar cal2 = Calendar.getInstance(tZone, sessionLocale);
			cal2.setTimeInMillis(ts2.getTime());
			
			//1. compare years
			int yearsResult = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
			// Year, then month, then day; a later field matters only when all earlier ones are
			// equal. Example: same year, MONTH values 2 and 3 give -1 whatever the days are; same
			// month, days 31 and 1 give 30.
			if (yearsResult == 0) {
				//years are the same
				// 2. compare months 
				int monthsResult = cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH);
				if (monthsResult == 0) {
					//months and years are the same
					// 3. compare days
					int daysResult = cal1.get(Calendar.DAY_OF_MONTH) - cal2.get(Calendar.DAY_OF_MONTH);
					return daysResult;
				} else {
					return monthsResult;
				}
			} else {
				return yearsResult;
			}
		} else if (ts1 == null && ts2 == null) {
			return 0;
		} else if (ts1 == null) {
			return -1;
		}
		// ts2 == null
		return 1;
	}
	
	private int compareDateTime(CctDateTime timestamp1, CctDateTime timestamp2) {
		if (timestamp1 != null && timestamp2 != null) {
			Timestamp ts1 = timestamp1.getContent();
			Timestamp ts2 = timestamp2.getContent();
			return compareDateTime(ts1, ts2);
		} else if (timestamp1 == null && timestamp2 == null) {
			return 0;
		} else if (timestamp1 == null) {
			return -1;
		}
		// timestamp2 == null
		return 1;
	}

	private int compareDateTime(Timestamp ts1, Timestamp ts2) {
		if (ts1 != null && ts2 != null) {
			int result = compareDate(ts1, ts2);
			// Hour and minute are checked only when the days match, and HOUR_OF_DAY runs 0 to 23.
			// Seconds and milliseconds are ignored, so 10:15:59 and 10:15:01 on the same day give
			// 0.
			if (result == 0) {
				final Locale sessionLocale = WDResourceHandler.getCurrentSessionLocale();
				final TimeZone tZone = WDResourceHandler.getCurrentSessionTimeZone();
				
				Calendar cal1 = Calendar.getInstance(tZone, sessionLocale);
				cal1.setTimeInMillis(ts1.getTime());
				Calendar cal2 = Calendar.getInstance(tZone, sessionLocale);
				cal2.setTimeInMillis(ts2.getTime());
				// 1. compare hours
				int hoursResult = cal1.get(Calendar.HOUR_OF_DAY) - cal2.get(Calendar.HOUR_OF_DAY);
				if(hoursResult == 0 ){
					//compare minutes
					int minutesResult = cal1.get(Calendar.MINUTE) - cal2.get(Calendar.MINUTE);
					return minutesResult; 
				}
				else {
					return hoursResult;
				}
			} else {
				return result;
			}
		} else if (ts1 == null && ts2 == null) {
			return 0;
		} else if (ts1 == null) {
			return -1;
		}
		// ts2 == null
		return 1;
	}
	
}
