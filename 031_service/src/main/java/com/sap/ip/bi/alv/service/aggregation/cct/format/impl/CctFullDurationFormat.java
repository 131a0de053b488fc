/*
 * Builds the complete duration string: the sign from isNegative and P, then each nonzero year,
 * month and day part, then T with each nonzero hour, minute and second part. Parts are written
 * unsigned and zero parts are skipped, so a zero duration gives just P or -P.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

/**
 * <p>Duration formatted using all time elements, e.g. PxxYxxMxxDTxxHxxMxx.xxxS</p>
 * 
 */
public class CctFullDurationFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		StringBuilder builder = new StringBuilder();
		int years, months, days, hours, minutes, seconds, milliseconds;
		boolean isNeg = duration.isNegative();
		builder.append((isNeg) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		years = duration.getYears();
		if (years != 0) {
			if (years < 0) {
				years = -years;
			}
			builder.append(years);
			builder.append(YEARS_SYMBOL);
		}
		months = duration.getMonths();
		if (months != 0) {
			if (months < 0) {
				months = -months;
			}
			builder.append(months);
			builder.append(MONTHS_SYMBOL);
		}
		days = duration.getDays();
		if (days != 0) {
			if (days < 0) {
				days = -days;
			}
			builder.append(days);
			builder.append(DAYS_SYMBOL);
		}
		
		hours = duration.getHours();
		minutes = duration.getMinutes();
		seconds = duration.getSeconds();
		milliseconds = duration.getMilliseconds();
		// T appears only if some time part is nonzero, so a one-day duration gives P1D, not P1DT.
		if (hours != 0 || minutes != 0 || seconds != 0 || milliseconds != 0) {
			builder.append(TIME_SYMBOL);
			if (hours != 0) {
				if (hours < 0) {
					hours = -hours;
				}
				builder.append(hours);
				builder.append(HOURS_SYMBOL);
			}
			if (minutes != 0) {
				if (minutes < 0) {
					minutes = -minutes;
				}
				builder.append(minutes);
				builder.append(MINUTES_SYMBOL);
			}
			// Milliseconds alone still open this branch, so 5 ms with zero seconds gives PT0.005S.
			if (seconds != 0 || milliseconds != 0) {
				int number;
				if (milliseconds < 0) {
					number = -milliseconds;
				} else {
					number = milliseconds;
				}
				// carry whole seconds out of the milliseconds part
				if (number >= 1000) {
					// Java division keeps the sign, so seconds -3 and milliseconds -2500 become -5
					// and -500, written as 5.500S.
					seconds = seconds + (milliseconds / 1000);
					milliseconds = milliseconds % 1000;
				}
				if (seconds < 0) {
					number = -seconds;
				} else {
					number = seconds;
				}
				if (milliseconds < 0) {
					milliseconds = -milliseconds;
				}
				// The fraction is padded to three digits: 5 ms gives .005, 50 gives .050, 250
				// gives .250.
				if (milliseconds >= 100) {
					builder.append(number);
					builder.append('.');
					builder.append(milliseconds);
					builder.append(SECONDS_SYMBOL);
				} else if (milliseconds >= 10) {
					builder.append(number);
					builder.append(".0");
					builder.append(milliseconds);
					builder.append(SECONDS_SYMBOL);
				} else if (milliseconds > 0) {
					builder.append(number);
					builder.append(".00");
					builder.append(milliseconds);
					builder.append(SECONDS_SYMBOL);
				} else {
					// A whole number of seconds gets no fraction, so 2000 ms with zero seconds
					// gives 2S.
					builder.append(number);
					builder.append(SECONDS_SYMBOL);
				}
			}
		}
		return builder.toString();
	}

}
