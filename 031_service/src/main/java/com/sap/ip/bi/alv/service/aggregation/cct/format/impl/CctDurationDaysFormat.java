/*
 * Formats a duration as a day count only, such as P7D; the leading minus comes solely from
 * isNegative, and the day value is written without its own sign.
 */
package com.sap.ip.bi.alv.service.aggregation.cct.format.impl;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

/**
 * <p>Duration formatted in days e.g. PxxD</p>
 * 
 */
public class CctDurationDaysFormat implements ICctDurationFormat {

	public String format(Duration duration) {
		int days = duration.getDays();
		days = (days < 0) ? -days : days;
		StringBuilder builder = new StringBuilder((duration.isNegative()) ? NEGATIVE_SIGN + CCT_DURATION_PATTERN_PREFIX : CCT_DURATION_PATTERN_PREFIX);
		builder.append(days);
		builder.append(DAYS_SYMBOL);
		return builder.toString();
	}

}
